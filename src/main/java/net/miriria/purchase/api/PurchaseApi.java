/*
 * Declares the HTTP endpoints of a purchasing backend as a Retrofit service interface: Retrofit
 * builds the implementation at runtime, and each method describes one request and the bean type
 * its response body is converted into. Almost every method takes a header map, which Retrofit
 * copies into request headers, plus a query map for GET requests or a field map for form-encoded
 * POST bodies. Calling a method sends nothing by itself: the returned Call must be executed
 * synchronously or enqueued, and each Call runs once unless cloned. Every path starts with a
 * slash, so Retrofit resolves it against the host of the configured base URL and drops any path
 * that base URL carries.
 */
package net.miriria.purchase.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

import net.miriria.purchase.bean.result.AccountSecurityBean;
import net.miriria.purchase.bean.result.AddAddressBean;
import net.miriria.purchase.bean.result.AddCartBean;
import net.miriria.purchase.bean.result.AddressListBean;
import net.miriria.purchase.bean.result.BandListBean;
import net.miriria.purchase.bean.result.BillListBean;
import net.miriria.purchase.bean.result.CancelOrderReturnBean;
import net.miriria.purchase.bean.result.CartCountBean;
import net.miriria.purchase.bean.result.CartListBean;
import net.miriria.purchase.bean.result.CenterBean;
import net.miriria.purchase.bean.result.ChangePassBean;
import net.miriria.purchase.bean.result.CloudClassBeanV3;
import net.miriria.purchase.bean.result.CloudProductFilterBean;
import net.miriria.purchase.bean.result.CloudProductInfoBean;
import net.miriria.purchase.bean.result.CloudProductListBean;
import net.miriria.purchase.bean.result.CommitOrderBean;
import net.miriria.purchase.bean.result.ConfirmOrderBean;
import net.miriria.purchase.bean.result.DelAddressBean;
import net.miriria.purchase.bean.result.DelCartBean;
import net.miriria.purchase.bean.result.DelDisableCartBean;
import net.miriria.purchase.bean.result.DelProductCollectBean;
import net.miriria.purchase.bean.result.EditUserInfoBean;
import net.miriria.purchase.bean.result.IndexBean;
import net.miriria.purchase.bean.result.IndexSumBean;
import net.miriria.purchase.bean.result.InvoiceAddBean;
import net.miriria.purchase.bean.result.InvoiceInfoBean;
import net.miriria.purchase.bean.result.LoginBean;
import net.miriria.purchase.bean.result.NoticeListBean;
import net.miriria.purchase.bean.result.OrderAgainBean;
import net.miriria.purchase.bean.result.OrderCancelBean;
import net.miriria.purchase.bean.result.OrderConfirmBean;
import net.miriria.purchase.bean.result.OrderCourierBean;
import net.miriria.purchase.bean.result.OrderInfoBean;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.bean.result.OrderReturnAddBean;
import net.miriria.purchase.bean.result.OrderReturnApplyBean;
import net.miriria.purchase.bean.result.OrderReturnCheckBean;
import net.miriria.purchase.bean.result.OrderReturnInfoBean;
import net.miriria.purchase.bean.result.OrderReturnListBean;
import net.miriria.purchase.bean.result.OrderReturnSendBean;
import net.miriria.purchase.bean.result.OrderUsePointBean;
import net.miriria.purchase.bean.result.PayOrderBean;
import net.miriria.purchase.bean.result.PaySuccessBean;
import net.miriria.purchase.bean.result.PersonInfoBean;
import net.miriria.purchase.bean.result.PointListBean;
import net.miriria.purchase.bean.result.ProductClassBean;
import net.miriria.purchase.bean.result.ProductCollectBean;
import net.miriria.purchase.bean.result.ProductCollectListBean;
import net.miriria.purchase.bean.result.ProductInfoBean;
import net.miriria.purchase.bean.result.ProductListBean;
import net.miriria.purchase.bean.result.SetDefaultBean;
import net.miriria.purchase.bean.result.SetNumBean;
import net.miriria.purchase.bean.result.ShopStateBean;
import net.miriria.purchase.bean.result.SmsCodeBean;
import net.miriria.purchase.bean.result.TestPayBean;
import net.miriria.purchase.bean.result.UpdatePhoneBean;
import net.miriria.purchase.bean.result.UploadHeadBean;
import net.miriria.purchase.bean.result.VerifyPassBean;
import net.miriria.purchase.bean.result.VerifySmsCodeBean;

/**
 * Holds no state, so one instance from Retrofit.create can be shared, since every invocation
 * yields a fresh Call. Map keys become header or parameter names verbatim. Retrofit rejects a null
 * key or value in the header, query or field maps with an IllegalArgumentException when the
 * request is built. Non-String values are turned into text through the string converter, which by
 * default uses toString, so an Integer page of 2 becomes page=2.
 */
public interface PurchaseApi {

    /**
     * A GET endpoint appends every query map entry to the URL in the map's iteration order. For
     * example, a map holding page=1 then size=10 requests /api/myorder/list?page=1&size=10, and an
     * empty map requests the bare path.
     */
    @GET("/api/myorder/list")
    Call<OrderListBean> listOrders(@HeaderMap Map<String, String> headerMap,
                                   @QueryMap Map<String, Object> queryMap);

    @GET("/api/myorder/detail")
    Call<OrderInfoBean> getOrderDetail(@HeaderMap Map<String, String> headerMap,
                                       @QueryMap Map<String, Object> queryMap);

    /**
     * The literal path is what gets requested, so renaming the Java method changes nothing on the
     * wire but editing the cannel segment changes the URL sent; cancelOrderReturn uses the same
     * segment.
     */
    @GET("/api/myorder/cannel")
    Call<OrderCancelBean> cancelOrder(@HeaderMap Map<String, String> headerMap,
                                      @QueryMap Map<String, Object> queryMap);

    @GET("/api/myorder/confirm")
    Call<OrderConfirmBean> confirmOrder(@HeaderMap Map<String, String> headerMap,
                                        @QueryMap Map<String, Object> queryMap);

    /**
     * This is the only reorder call that sits under /api/order, next to makeOrder and commitOrder
     * further down, rather than under /api/myorder like its neighbours.
     */
    @GET("/api/order/MakeAgainOrderForPC")
    Call<OrderAgainBean> makeAgainOrder(@HeaderMap Map<String, String> headerMap,
                                        @QueryMap Map<String, Object> queryMap);

    /**
     * The return endpoints below mirror the order ones above: list, detail and cannel are GETs
     * carrying only query parameters, with add as the one form POST.
     */
    @GET("/api/myreturnorder/list")
    Call<OrderReturnListBean> listOrderReturns(@HeaderMap Map<String, String> headerMap,
                                               @QueryMap Map<String, Object> queryMap);

    @GET("/api/myreturnorder/detail")
    Call<OrderReturnInfoBean> getOrderReturnDetail(@HeaderMap Map<String, String> headerMap,
                                                   @QueryMap Map<String, Object> queryMap);

    @GET("/api/myreturnorder/check")
    Call<OrderReturnCheckBean> checkOrderReturn(@HeaderMap Map<String, String> headerMap,
                                                @QueryMap Map<String, Object> queryMap);

    /**
     * applyOrderReturn sends its data in the URL query, while addOrderReturn below sends its map
     * as a form body. Moving a parameter between them means switching between the query map and
     * the field map.
     */
    @GET("/api/myreturnorder/apply")
    Call<OrderReturnApplyBean> applyOrderReturn(@HeaderMap Map<String, String> headerMap,
                                                @QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("/api/myreturnorder/add")
    Call<OrderReturnAddBean> addOrderReturn(@HeaderMap Map<String, String> headerMap,
                                            @FieldMap Map<String, Object> fieldMap);

    @GET("/api/myreturnorder/cannel")
    Call<CancelOrderReturnBean> cancelOrderReturn(@HeaderMap Map<String, String> headerMap,
                                                  @QueryMap Map<String, Object> queryMap);

    @GET("/api/myreturnorder/fahuo")
    Call<OrderReturnSendBean> sendOrderReturn(@HeaderMap Map<String, String> headerMap,
                                              @QueryMap Map<String, Object> queryMap);

    @GET("/api/GongGao/GetGongGao")
    Call<NoticeListBean> getNotices(@HeaderMap Map<String, String> headerMap,
                                    @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetAddress")
    Call<AddressListBean> getAddressList(@HeaderMap Map<String, String> headerMap,
                                         @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/SetDefault")
    Call<SetDefaultBean> setDefaultAddress(@HeaderMap Map<String, String> headerMap,
                                           @QueryMap Map<String, Object> queryMap);

    /**
     * The address edit goes as a form body, while reading, defaulting and deleting addresses go as
     * GET query parameters.
     */
    @FormUrlEncoded
    @POST("/api/UserCenter/EditAddress")
    Call<AddAddressBean> editAddress(@HeaderMap Map<String, String> headerMap,
                                     @FieldMap Map<String, Object> fieldMap);

    @GET("/api/UserCenter/DelById")
    Call<DelAddressBean> deleteAddress(@HeaderMap Map<String, String> headerMap,
                                       @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetAccountSecurityData")
    Call<AccountSecurityBean> getAccountSecurity(@HeaderMap Map<String, String> headerMap,
                                                 @QueryMap Map<String, Object> queryMap);

    /**
     * The result type VerifyPassBean is shared with verifyPayPassword, so both responses are
     * parsed into one class and a change to that bean's fields affects both calls.
     */
    @GET("/api/UserCenter/GetTokenByPwdForPwd")
    Call<VerifyPassBean> getTokenByPassword(@HeaderMap Map<String, String> headerMap,
                                            @QueryMap Map<String, Object> queryMap);

    /**
     * SmsCodeBean is the result type of this method, getSmsCodeForCheckPhone and
     * getSmsCodeForChangePayPassword, so all three responses must fit the same fields.
     */
    @GET("/api/UserCenter/GetPhoneCodeForChangePwd")
    Call<SmsCodeBean> getSmsCodeForChangePassword(@HeaderMap Map<String, String> headerMap,
                                                  @QueryMap Map<String, Object> queryMap);

    /**
     * VerifySmsCodeBean is shared with verifySmsCodeForPayPassword, and ChangePassBean is shared
     * between changePassword and changePayPassword in the same way.
     */
    @GET("/api/UserCenter/GetTokenByCheckPhoneForPwd")
    Call<VerifySmsCodeBean> verifySmsCodeForPassword(@HeaderMap Map<String, String> headerMap,
                                                     @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/ChangePwd")
    Call<ChangePassBean> changePassword(@HeaderMap Map<String, String> headerMap,
                                        @QueryMap Map<String, Object> queryMap);

    /**
     * This is the only method without a header map, so the request carries only the headers that
     * Retrofit and the underlying HTTP client add themselves. Everything the caller supplies
     * travels in the form body.
     */
    @FormUrlEncoded
    @POST("/api/Login/Login")
    Call<LoginBean> login(@FieldMap Map<String, Object> fieldMap);

    @GET("/api/Home/GetAPPHomeData")
    Call<IndexBean> getHomeData(@HeaderMap Map<String, String> headerMap,
                                @QueryMap Map<String, Object> queryMap);

    /**
     * After the query map entries, each element of the ids varargs array becomes its own ids[]
     * parameter, so ids 3 and 7 add ids[]=3&ids[]=7 in that order. Passing no ids adds no ids[]
     * parameter at all, and Retrofit applies the parameters in declaration order.
     */
    @GET("/api/UserCenter/DelCollectByIds")
    Call<DelProductCollectBean> deleteProductCollects(@HeaderMap Map<String, String> headerMap,
                                                      @QueryMap Map<String, Object> queryMap,
                                                      @Query("ids[]") Object... ids);

    @GET("/api/UserCenter/GetPhoneCodeForCheckPhone")
    Call<SmsCodeBean> getSmsCodeForCheckPhone(@HeaderMap Map<String, String> headerMap,
                                              @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/UpdateCheckPhone")
    Call<UpdatePhoneBean> updateCheckPhone(@HeaderMap Map<String, String> headerMap,
                                           @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetTokenByPwdForPayPwd")
    Call<VerifyPassBean> verifyPayPassword(@HeaderMap Map<String, String> headerMap,
                                           @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetPhoneCodeForChangePayPwd")
    Call<SmsCodeBean> getSmsCodeForChangePayPassword(@HeaderMap Map<String, String> headerMap,
                                                     @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetTokenByCheckPhoneForPayPwd")
    Call<VerifySmsCodeBean> verifySmsCodeForPayPassword(@HeaderMap Map<String, String> headerMap,
                                                        @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/ChangePayPwd")
    Call<ChangePassBean> changePayPassword(@HeaderMap Map<String, String> headerMap,
                                           @QueryMap Map<String, Object> queryMap);

    @GET("/api/home/getshopstate")
    Call<ShopStateBean> getShopState(@HeaderMap Map<String, String> headerMap,
                                     @QueryMap Map<String, Object> queryMap);

    @GET("/api/fapiao/getdetail")
    Call<InvoiceInfoBean> getInvoiceDetail(@HeaderMap Map<String, String> headerMap,
                                           @QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("/api/fapiao/dofapiao")
    Call<InvoiceAddBean> addInvoice(@HeaderMap Map<String, String> headerMap,
                                    @FieldMap Map<String, Object> fieldMap);

    /**
     * The POST has no form or multipart annotation and no body parameter, so Retrofit sends an
     * empty request body and only the header map shapes the request.
     */
    @POST("/api/UserCenter/CenterData")
    Call<CenterBean> getCenterData(@HeaderMap Map<String, String> headerMap);

    @GET("/api/Home/GetSumData")
    Call<IndexSumBean> getSumData(@HeaderMap Map<String, String> headerMap,
                                  @QueryMap Map<String, Object> queryMap);

    @GET("/api/Cart/GetCarCount")
    Call<CartCountBean> getCartCount(@HeaderMap Map<String, String> headerMap,
                                     @QueryMap Map<String, Object> queryMap);

    @GET("/api/product/index")
    Call<ProductListBean> getProductList(@HeaderMap Map<String, String> headerMap,
                                         @QueryMap Map<String, Object> queryMap);

    @GET("/api/product/classlist")
    Call<ProductClassBean> getProductClasses(@HeaderMap Map<String, String> headerMap,
                                             @QueryMap Map<String, Object> queryMap);

    @GET("/api/product/brandlist")
    Call<BandListBean> getBrandList(@HeaderMap Map<String, String> headerMap,
                                    @QueryMap Map<String, Object> queryMap);

    @GET("/api/product/info")
    Call<ProductInfoBean> getProductInfo(@HeaderMap Map<String, String> headerMap,
                                         @QueryMap Map<String, Object> queryMap);

    /**
     * The proyun methods from here to getCloudProductInfo follow the same GET-plus-query-map shape
     * as the product methods above, and differ only in path and result type.
     */
    @GET("/api/proyun/classlv3")
    Call<CloudClassBeanV3> getCloudClassesV3(@HeaderMap Map<String, String> headerMap,
                                             @QueryMap Map<String, Object> queryMap);

    @GET("/api/proyun/index")
    Call<CloudProductListBean> getCloudProductList(@HeaderMap Map<String, String> headerMap,
                                                   @QueryMap Map<String, Object> queryMap);

    @GET("/api/proyun/filter")
    Call<CloudProductFilterBean> getCloudProductFilter(@HeaderMap Map<String, String> headerMap,
                                                       @QueryMap Map<String, Object> queryMap);

    @GET("/api/proyun/info")
    Call<CloudProductInfoBean> getCloudProductInfo(@HeaderMap Map<String, String> headerMap,
                                                   @QueryMap Map<String, Object> queryMap);

    /**
     * Adding to the cart is a GET, so every item attribute the caller puts in the query map ends
     * up in the request URL.
     */
    @GET("/api/Cart/AddAppCartModel")
    Call<AddCartBean> addToCart(@HeaderMap Map<String, String> headerMap,
                                @QueryMap Map<String, Object> queryMap);

    @GET("/api/Cart/GetShopCartData")
    Call<CartListBean> getCartList(@HeaderMap Map<String, String> headerMap,
                                   @QueryMap Map<String, Object> queryMap);

    /**
     * The path is SetPrice while the result type is SetNumBean. Only the path decides what the
     * server receives, and the bean only decides how the reply is read.
     */
    @GET("/api/Cart/SetPrice")
    Call<SetNumBean> setCartNum(@HeaderMap Map<String, String> headerMap,
                                @QueryMap Map<String, Object> queryMap);

    @GET("/api/Product/ProductCollect")
    Call<ProductCollectBean> collectProducts(@HeaderMap Map<String, String> headerMap,
                                             @QueryMap Map<String, Object> queryMap);

    @GET("/api/Cart/DelCarts")
    Call<DelCartBean> deleteCarts(@HeaderMap Map<String, String> headerMap,
                                  @QueryMap Map<String, Object> queryMap);

    @GET("/api/Cart/DelCartModel")
    Call<DelDisableCartBean> deleteDisableCart(@HeaderMap Map<String, String> headerMap,
                                               @QueryMap Map<String, Object> queryMap);

    /**
     * makeOrder and commitOrder share an identical request shape, header map plus form body, and
     * differ only in path and result type. Swapping one for the other needs no change to the
     * caller's maps.
     */
    @FormUrlEncoded
    @POST("/api/order/MakeOrder")
    Call<ConfirmOrderBean> makeOrder(@HeaderMap Map<String, String> headerMap,
                                     @FieldMap Map<String, Object> fieldMap);

    @GET("/api/order/GetOrderCourier")
    Call<OrderCourierBean> getOrderCourier(@HeaderMap Map<String, String> headerMap,
                                           @QueryMap Map<String, Object> queryMap);

    @GET("/api/order/OrderUsePoint")
    Call<OrderUsePointBean> getOrderUsePoint(@HeaderMap Map<String, String> headerMap,
                                             @QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("/api/order/AddOrder")
    Call<CommitOrderBean> commitOrder(@HeaderMap Map<String, String> headerMap,
                                      @FieldMap Map<String, Object> fieldMap);

    /**
     * showPayOrder, payOrder and showPaySuccess all take query maps and each returns its own bean.
     * The result type of payOrder is TestPayBean, into which the converter parses whatever the
     * PayOrder path returns.
     */
    @GET("/api/order/ShowPayOrder")
    Call<PayOrderBean> showPayOrder(@HeaderMap Map<String, String> headerMap,
                                    @QueryMap Map<String, Object> queryMap);

    @GET("/api/order/PayOrder")
    Call<TestPayBean> payOrder(@HeaderMap Map<String, String> headerMap,
                               @QueryMap Map<String, Object> queryMap);

    @GET("/api/order/ShowPaySuccess")
    Call<PaySuccessBean> showPaySuccess(@HeaderMap Map<String, String> headerMap,
                                        @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetUserInfo")
    Call<PersonInfoBean> getUserInfo(@HeaderMap Map<String, String> headerMap,
                                     @QueryMap Map<String, Object> queryMap);

    /**
     * The profile edit is a form POST, while getUserInfo above reads through a GET query.
     */
    @FormUrlEncoded
    @POST("/api/UserCenter/EditUserInfo")
    Call<EditUserInfoBean> editUserInfo(@HeaderMap Map<String, String> headerMap,
                                        @FieldMap Map<String, Object> fieldMap);

    @Multipart
    @POST("/api/upload/images")
    Call<UploadHeadBean> uploadHeadImages(@HeaderMap Map<String, String> headerMap,
                                          @PartMap Map<String, RequestBody> partMap);

    /**
     * getCollectForPage, getBillForPage and getPointsForPage share one shape. Whatever paging
     * parameters the caller needs go in the query map like any other entry, and each method's
     * result bean is distinct.
     */
    @GET("/api/UserCenter/GetCollectForPage")
    Call<ProductCollectListBean> getCollectForPage(@HeaderMap Map<String, String> headerMap,
                                                   @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetMyBillForPage")
    Call<BillListBean> getBillForPage(@HeaderMap Map<String, String> headerMap,
                                      @QueryMap Map<String, Object> queryMap);

    @GET("/api/UserCenter/GetJiFenForPage")
    Call<PointListBean> getPointsForPage(@HeaderMap Map<String, String> headerMap,
                                         @QueryMap Map<String, Object> queryMap);
}
