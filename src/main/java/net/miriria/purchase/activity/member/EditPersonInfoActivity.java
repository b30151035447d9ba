/*
 * Lets the user change one field of a profile that the calling screen passes in, then hands the
 * changed profile back as the activity result. The caller puts an integer type and a serialized
 * PersonInfoBean.DataBean into the launch Intent. setupEvents reads both and picks the title, hint
 * and starting text for that type. onClick writes the edited value into the same DataBean and
 * returns it under the same ParamKey.Data key with RESULT_OK. Types 3 to 7, 9 and 10 edit text
 * through one EditText, while type 11 hides it and shows a checkbox instead.
 */
package net.miriria.purchase.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.PersonInfoBean;
import net.miriria.purchase.util.ToastUtils;

/**
 * 编辑个人信息
 */

public class EditPersonInfoActivity extends BaseWithBackActivity
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Single text field reused for every text type; its hint doubles as the empty-input message in
     * onClick.
     */
    private EditText editText;

    /**
     * Profile received from the launching Intent; onClick changes it in place and sends it back,
     * so every field except the edited one returns as it came.
     */
    private PersonInfoBean.DataBean personInfo;

    /**
     * Which field is being edited, read from the Intent with -1 when the extra is absent. Values
     * without a case, such as -1 or 8, get no title or prefill, and a save returns the profile
     * unchanged.
     */
    private int editType;

    /**
     * Shown only for type 11, where it stands in for editText.
     */
    private AppCompatCheckBox agentCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. initViews must run before
        // setupEvents because setupEvents writes into editText and agentCheckBox.
        setContentView(R.layout.activity_edit_person_info);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        editText = (EditText) findViewById(R.id.edit_id);
        agentCheckBox = (AppCompatCheckBox) findViewById(R.id.agent_cb_id);
        agentCheckBox.setOnCheckedChangeListener(this);
        ((Button) findViewById(R.id.save_btn_id)).setOnClickListener(this);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = getIntent();
        editType = intent.getIntExtra(ParamKey.Type.name(), -1);
        personInfo = (PersonInfoBean.DataBean) intent.getSerializableExtra(ParamKey.Data.name());

        // Each case sets the title and the hint shown while the field is empty, and prefills the
        // current value so a save without edits keeps it.
        switch (editType) {
            case 3:
                setTitleText("修改联系人");
                editText.setHint("请输入联系人");
                editText.setText(personInfo.getLinkMen());
                break;
            case 4:
                setTitleText("修改联系电话");
                editText.setHint("请输入联系电话");
                editText.setText(personInfo.getPhone());
                break;
            case 5:
                setTitleText("修改座机电话");
                editText.setHint("请输入座机电话");
                editText.setText(personInfo.getTel());
                break;
            case 6:
                setTitleText("修改QQ号码");
                editText.setHint("请输入QQ号码");
                editText.setText(personInfo.getQQ());
                break;
            case 7:
                setTitleText("修改邮箱");
                editText.setHint("请输入邮箱");
                editText.setText(personInfo.getEmail());
                break;
            case 9:
                setTitleText("修改详细地址");
                editText.setHint("请输入详细地址");
                editText.setText(personInfo.getAddress());
                break;
            case 10:
                setTitleText("修改经营范围");
                editText.setHint("请输入经营范围");
                editText.setText(personInfo.getScopeOfBusiness());
                break;
            case 11:
                setTitleText("是否开启代下单");
                editText.setVisibility(View.GONE);
                agentCheckBox.setVisibility(View.VISIBLE);
                // allowAgent is an int flag, and only the value 1 checks the box. Any other value,
                // such as 0 or 2, shows it unchecked and will be saved as 0.
                agentCheckBox.setChecked(personInfo.getAllowAgent() == 1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save_btn_id:
                // Text types reject an empty entry by toasting that field's own hint (for type 4,
                // 请输入联系电话). They return without finishing, so the user stays on the screen.
                switch (editType) {
                    case 3:
                        String linkMen = editText.getText().toString();
                        if (TextUtils.isEmpty(linkMen)) {
                            ToastUtils.showShort(editText.getHint().toString());
                            return;
                        }
                        personInfo.setLinkMen(linkMen);
                        break;
                    case 4:
                        String phone = editText.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showShort(editText.getHint().toString());
                            return;
                        }
                        personInfo.setPhone(phone);
                        break;
                    case 5:
                        String tel = editText.getText().toString();
                        if (TextUtils.isEmpty(tel)) {
                            ToastUtils.showShort(editText.getHint().toString());
                            return;
                        }
                        personInfo.setTel(tel);
                        break;
                    case 6:
                        String qq = editText.getText().toString();
                        if (TextUtils.isEmpty(qq)) {
                            ToastUtils.showShort(editText.getHint().toString());
                            return;
                        }
                        personInfo.setQQ(qq);
                        break;
                    case 7:
                        String email = editText.getText().toString();
                        if (TextUtils.isEmpty(email)) {
                            ToastUtils.showShort(editText.getHint().toString());
                            return;
                        }
                        personInfo.setEmail(email);
                        break;
                    case 9:
                        String address = editText.getText().toString();
                        if (TextUtils.isEmpty(address)) {
                            ToastUtils.showShort(editText.getHint().toString());
                            return;
                        }
                        personInfo.setAddress(address);
                        break;
                    case 10:
                        String business = editText.getText().toString();
                        if (TextUtils.isEmpty(business)) {
                            ToastUtils.showShort(editText.getHint().toString());
                            return;
                        }
                        personInfo.setScopeOfBusiness(business);
                        break;
                    case 11:
                        // Checkbox state maps back to the int flag: checked gives 1, unchecked
                        // gives 0.
                        personInfo.setAllowAgent(agentCheckBox.isChecked() ? 1 : 0);
                        break;
                }

                // Reached for every editType that did not return early, including types without a
                // case, so the caller receives RESULT_OK with the profile whenever save passes
                // validation.
                Intent intent = new Intent();
                intent.putExtra(ParamKey.Data.name(), personInfo);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}
