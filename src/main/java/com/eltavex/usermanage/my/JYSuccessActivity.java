/*
 * Shows a result screen with two exits: one simply closes it, the other opens MyOrderActivity with
 * pageType 1 and then finishes this screen.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;

import com.oylib.base.BaseActivity;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.myorder.MyOrderActivity;

/**
 * 支付成功页：可查看订单（待发货）或完成返回。
 */
public class JYSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jy_success);
        initNormal();
    }

    @Override
    public void initNormal() {
        findViewById(R.id.txtSure).setOnClickListener(v -> finish());
        findViewById(R.id.txtOrder).setOnClickListener(v -> {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("pageType", 1);
            startActivity(intent);
            // Finishing right after the start removes this screen, so Back from the order list
            // skips it.
            finish();
        });
    }
}
