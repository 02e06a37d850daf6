/*
 * Holds the phone number and email for an identify-code request; FamilyManager sends both, either
 * of which may be null, together with the fixed service address.
 */
package com.tg.yj.shop.adapter;

public class GetIdentifyCodeRequest extends BaseRequest {
    private String phoneNum;
    private String email;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
