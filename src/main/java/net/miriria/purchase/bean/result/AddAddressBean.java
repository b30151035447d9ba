package net.miriria.purchase.bean.result;

/**
 * Result of EditAddress (add or edit an address).
 */
public class AddAddressBean {

    private boolean IsError;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }
}
