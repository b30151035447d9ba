/*
 * Shows the signed-in member's profile as a list and saves edits back to the server. The profile
 * load in loadPersonInfo fills memberList and personData, and each row index matches an index in
 * the title array. The first row starts an avatar flow: camera (100) or gallery (101), then
 * cropping (102), then upload. Other editable rows open EditPersonInfoActivity (103). After a new
 * avatar or edited data arrives, location permission is requested, a single location fix is taken,
 * and editUserInfo posts the whole personData with that fix. On success the list reloads.
 * personData is the shared state across these steps, and it must be set before any save runs.
 */
package net.miriria.purchase.activity.member;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.baidu.location.BDLocation;
import com.zuancaicn.zcg.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.activity.LoginActivity;
import net.miriria.purchase.activity.MainActivity;
import net.miriria.purchase.activity.clip.ClipHeaderActivity;
import net.miriria.purchase.adapter2.PersonListAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.MemberBean;
import net.miriria.purchase.bean.result.EditUserInfoBean;
import net.miriria.purchase.bean.result.PersonInfoBean;
import net.miriria.purchase.bean.result.UploadHeadBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.address.UploadHeadDialog;
import net.miriria.purchase.location.LocationHelper;
import net.miriria.purchase.util.FileUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * Acts as its own list-row listener, location receiver and avatar-source listener, so the dialog,
 * location and permission callbacks all come back into this activity.
 */
public class PersonInfoActivity extends BaseWithBackActivity implements AdapterView.OnItemClickListener, LocationHelper.LocationCallback, UploadHeadDialog.OnPhotoChooseListener {
    private PersonListAdapter adapter;
    private List<MemberBean> memberList;

    /**
     * Target file for the camera's full-size image. It is kept across recreation through
     * onSaveInstanceState, so a result for request 100 still finds the same file.
     */
    private File photoFile;
    /**
     * Latest profile, set by the load callback or replaced by the editor's result (103).
     * editUserInfo reads every field it sends from this object.
     */
    private PersonInfoBean.DataBean personData;

    private LocationHelper locationHelper;

    /**
     * Filled by onLocation just before editUserInfo runs, and sent as lat and lng.
     */
    private double latitude = 0, longitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        initViews();
        setupEvents();
        // Runs after the views are set up and needs the saved Bundle, so that a camera result
        // after recreation writes to the file the camera was given.
        initPhotoFile(savedInstanceState);
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("个人资料");
        ListView listView = (ListView) findViewById(R.id.list_view_id);
        memberList = new ArrayList<>();
        adapter = new PersonListAdapter(this, memberList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        Button logout = (Button) findViewById(R.id.logout_btn_id);
        logout.setOnClickListener(this);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // Clearing first matters because setupEvents runs again after each successful save;
        // without it, the reload would append a second copy of every row.
        memberList.clear();
        loadPersonInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadPersonInfo() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // The response is handled by personInfoCallback, which builds the rows on success.
        retrofit.create(PurchaseApi.class).getUserInfo(getAuthParams(), params).enqueue(personInfoCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.logout_btn_id:
                logout();
                break;
        }
    }

    private void logout() {
        // Dropping the stored token signs the user out. The main screen is also finished, so only
        // the login screen remains open.
        storage.remove(StorageKey.Token.name());
        IntentUtils.startActivityAndFinish(this, LoginActivity.class);
        MainActivity.activeInstance.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions match the indices of the title array built in personInfoCallback. 0 is the
        // avatar, 1 and 2 are read-only, and position 8 (region) and any index above 11 have no
        // case here, so nothing happens.
        switch (position) {
            case 0:
                UploadHeadDialog uploadHeadDialog = new UploadHeadDialog(this);
                uploadHeadDialog.setOnPhotoChooseListener(this);
                uploadHeadDialog.show();
                break;
            case 1://不可以修改
                break;
            case 2://不可以修改
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
                // Hands the row index and the current personData to the editor. The edited bean
                // comes back in onActivityResult under request code 103.
                IntentUtils.startActivityForResultWithExtras(activity, EditPersonInfoActivity.class, position, personData, 103);
                break;
        }
    }

    @Override
    public void onTakePhoto() {
        // On API 23 and up, the camera opens only after the grant arrives in onPermissionGranted
        // with code 1. Older versions open it directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            openCamera();
        }
    }

    @Override
    public void onSelectPhoto() {
        // Same pattern as onTakePhoto, with request code 2 leading to openGallery.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else {
            openGallery();
        }
    }

    /**
     * 处理允许权限
     *
     * @param requestCode 请求码
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Codes 1 and 2 come from the avatar choices, and 5 comes from requestLocationPermissions.
        switch (requestCode) {
            case 1:
                openCamera();
                break;
            case 2:
                openGallery();
                break;
            case 5:
                startLocation();
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        ToastUtils.showShort("你拒绝了此权限");
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the image into photoFile, so the 100 result
        // reads photoFile instead of the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, 100);
    }

    /**
     * 打开图库
     */
    private void openGallery() {
        //使用下面这个intent只能从相册选取图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image's uri comes back as data.getData() under request code 101.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    /**
     * 初始化 photoFile
     *
     * @param savedInstanceState Bundle
     */
    private void initPhotoFile(Bundle savedInstanceState) {
        // The file is restored under ParamKey.Data, where onSaveInstanceState stores it.
        if (savedInstanceState != null && savedInstanceState.containsKey(ParamKey.Data.name())) {
            photoFile = (File) savedInstanceState.getSerializable(ParamKey.Data.name());
        } else {
            // On a fresh start a new temporary .png is created each time; only a saved state
            // reuses the earlier file.
            photoFile = FileUtils.createTempFile(this, "image", ".png");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same key that initPhotoFile checks on restore.
        outState.putSerializable(ParamKey.Data.name(), photoFile);
    }

    /**
     * 处理结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes form a chain: 100 or 101 leads to startClip (102), 102 leads to
        // upload, and 103 leads to a location fix and then a save.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    startClip(Uri.fromFile(photoFile));
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    // A gallery result carries the chosen image as the Intent's data uri.
                    startClip(data.getData());
                }
                break;
            case 102:
                if (resultCode == RESULT_OK && data != null) {
                    uploadClippedImage(data);
                }
                break;
            case 103:
                if (resultCode == RESULT_OK && data != null) {
                    // Replaces the whole profile with the editor's copy; the location step then
                    // ends in editUserInfo, which sends it.
                    personData = (PersonInfoBean.DataBean) data.getSerializableExtra(ParamKey.Data.name());
                    requestLocationPermissions();
                }
                break;
        }
        // Called after the local cases so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始剪切图片
     *
     * @param uri 图片的路径
     */
    public void startClip(Uri uri) {
        // Without a uri there is nothing to crop, so no clip activity starts.
        if (uri == null) return;
        Intent intent = new Intent();
        intent.setClass(this, ClipHeaderActivity.class);
        intent.setData(uri);
        intent.putExtra("side_length", 200);
        // The cropped image comes back under request code 102.
        startActivityForResult(intent, 102);
    }

    /**
     * 图片剪切完成后上传
     *
     * @param intent Intent
     */
    private void uploadClippedImage(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) return;
        // Only the uri path is used, so the crop result is read as a local file path.
        String cropImagePath = uri.getPath();
        File file = new File(cropImagePath);
        uploadHead(file);
    }

    //****************************************************   api start   **********************************************************************************

    /**
     * 加载用户信息
     */
    Callback<PersonInfoBean> personInfoCallback = new Callback<PersonInfoBean>() {
        @Override
        public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
            hideLoading();
            PersonInfoBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                PersonInfoBean.DataBean data = bean.getData();
                personData = data;
                if (data != null) {
                    // The array's order fixes each row's meaning. Indices 0 to 11 get a value
                    // below; any further title gets a row with only its title.
                    String[] titles = getResources().getStringArray(R.array.person_info_title);
                    for (int i = 0; i < titles.length; i++) {
                        MemberBean item = new MemberBean();
                        item.setTitle(titles[i]);
                        switch (i) {
                            case 0:
                                // The literal "no" replaces an empty or missing avatar URL, so the
                                // row's image is never an empty string.
                                item.setImage(TextUtils.isEmpty(data.getTouXiangUrlFull()) ? "no" : data.getTouXiangUrlFull());
                                break;
                            case 1:
                                item.setSubTitle(data.getUserName());//用户帐号
                                break;
                            case 2:
                                item.setSubTitle(data.getUserLevelName());//用户等级
                                break;
                            case 3:
                                item.setSubTitle(data.getLinkMen());//联系人
                                break;
                            case 4:
                                item.setSubTitle(data.getPhone());//联系方式
                                break;
                            case 5:
                                item.setSubTitle(data.getTel());//固定电话
                                break;
                            case 6:
                                item.setSubTitle(data.getQQ());//QQ
                                break;
                            case 7:
                                item.setSubTitle(data.getEmail());//电子邮件
                                break;
                            case 8:
                                // The three names are joined with single spaces. For example,
                                // names "A", "B", "C" give "A B C", and a null name is formatted
                                // as "null".
                                item.setSubTitle(String.format("%s %s %s", data.getProvinceName(), data.getCityName(), data.getBoroughName()));//所在地区
                                break;
                            case 9:
                                item.setSubTitle(data.getAddress());//详情地址
                                break;
                            case 10:
                                item.setSubTitle(data.getScopeOfBusiness());//经营范围
                                break;
                            case 11:
                                // An AllowAgent value of 1 shows 开启; any other value, including 0,
                                // shows 关闭.
                                item.setSubTitle(data.getAllowAgent() == 1 ? "开启" : "关闭");//允许代理
                                break;
                        }
                        memberList.add(item);
                    }
                    // One refresh runs after all rows are added, not one per row.
                    adapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void onFailure(Call<PersonInfoBean> call, Throwable t) {
            // On a network failure only the spinner is hidden; no message is shown and the list
            // keeps what it had.
            hideLoading();
        }
    };

    /**
     * 用户头像上传
     *
     * @param file 文件路径
     */
    private void uploadHead(File file) {
        showLoading();
        Map<String, RequestBody> params = new HashMap<>();
        // The token travels as a text part in the same multipart request as the image.
        params.put("token", RequestBody.create(MediaType.parse("multipart/form-data"), getToken()));
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        params.put("\"; filename=\"" + file.getName(), requestBody);
        retrofit.create(PurchaseApi.class).uploadHeadImages(getAuthParams(), params).enqueue(uploadHeadCallback);
    }

    /**
     * 用户头像上传
     */
    Callback<UploadHeadBean> uploadHeadCallback = new Callback<UploadHeadBean>() {
        @Override
        public void onResponse(Call<UploadHeadBean> call, Response<UploadHeadBean> response) {
            hideLoading();
            UploadHeadBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                if (!TextUtils.isEmpty(bean.getData())) {
                    // Only the returned relative value is stored on personData. The save that
                    // follows the location fix sends it as TouXiangUrl.
                    personData.setTouXiangUrl(bean.getData());
                    requestLocationPermissions();
                }
            }
        }

        @Override
        public void onFailure(Call<UploadHeadBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * 会员中心 修改资料
     */
    private void editUserInfo() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // The full profile is posted, not only the changed field, so every value in personData
        // overwrites the server copy.
        params.put("TouXiangUrl", personData.getTouXiangUrl());
        params.put("TouXiangUrlFull", personData.getTouXiangUrlFull());
        params.put("Id", personData.getId());
        params.put("UserName", personData.getUserName());
        params.put("LinkCompany", personData.getLinkCompany());
        params.put("UserNum", personData.getUserNum());
        params.put("LinkMen", personData.getLinkMen());
        params.put("Phone", personData.getPhone());
        params.put("Tel", personData.getTel());
        params.put("QQ", personData.getQQ());
        params.put("Email", personData.getEmail());
        params.put("Province", personData.getProvince());
        params.put("ProvinceName", personData.getProvinceName());
        params.put("City", personData.getCity());
        params.put("CityName", personData.getCityName());
        params.put("Borough", personData.getBorough());
        params.put("BoroughName", personData.getBoroughName());
        params.put("Address", personData.getAddress());
        params.put("ScopeOfBusiness", personData.getScopeOfBusiness());
        params.put("Salt", personData.getSalt());
        params.put("Company_Id", personData.getCompany_Id());
        params.put("CheckPhone", personData.getCheckPhone());
        // These come from the fix that triggered this save in onLocation.
        params.put("lat", latitude);
        params.put("lng", longitude);
        params.put("allowagent", personData.getAllowAgent());
        retrofit.create(PurchaseApi.class).editUserInfo(getAuthParams(), params).enqueue(editUserInfoCallback);
    }

    /**
     * 会员中心 修改资料
     */
    Callback<EditUserInfoBean> editUserInfoCallback = new Callback<EditUserInfoBean>() {
        @Override
        public void onResponse(Call<EditUserInfoBean> call, Response<EditUserInfoBean> response) {
            hideLoading();
            EditUserInfoBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                // A successful save reloads the profile from the server and rebuilds the list.
                setupEvents();
            }
        }

        @Override
        public void onFailure(Call<EditUserInfoBean> call, Throwable t) {
            hideLoading();
        }
    };

    //****************************************************   api end   **********************************************************************************

    /**
     * 请求权限
     */
    private void requestLocationPermissions() {
        // Below API 23, no runtime prompt exists, so location starts at once. Otherwise a grant
        // for code 5 starts it through onPermissionGranted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startLocation();
        } else {
            //version 6.0以上
            requestPermissions(new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // A new helper is created on each save attempt; onDestroy cleans up only the one held
        // here.
        locationHelper = new LocationHelper(getApplication());
        locationHelper.setListener(this);
        // If location services are off, the user is only sent to settings. No fix arrives, so
        // editUserInfo doesn't run and the change isn't saved.
        if (LocationHelper.isLocationEnabled(getApplication())) {
            locationHelper.start();
        } else {
            ConfirmDialog.showConfirmWithCancel(activity, "提示", "去开启定位功能", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onLocation(BDLocation bdLocation) {
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        // Stopping after the first fix makes each location request lead to exactly one
        // editUserInfo call.
        locationHelper.stop();
        editUserInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only once startLocation has run, so it may still be null here.
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper.destroy();
            locationHelper = null;
        }
    }


}
