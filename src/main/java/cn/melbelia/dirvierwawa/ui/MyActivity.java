/*
 * Test screen with one button that opens the QR scanner activity for a result and shows the
 * scanned text.
 */
package cn.melbelia.dirvierwawa.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.melbelia.dirvierwawa.R;

import com.library.activity.BaseActivity;
import com.library.zxing.CaptureActivity;

public class MyActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_test;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Button btn = findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CaptureActivity.class);
                // Request code 101 tags the scan, but onActivityResult compares only the result
                // code, so any OK result lands in the same branch.
                startActivityForResult(intent,101);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is shown; the text is read from the key result in the returned
        // extras.
        if (resultCode == context.RESULT_OK){
            showMessage(data.getExtras().getString("result"));
        }

    }
}
