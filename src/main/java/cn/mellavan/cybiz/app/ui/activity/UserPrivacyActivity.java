/*
 * Shows the privacy policy in a WebView, picking the page from SystemConfig.EVN: the value 2 loads
 * the telecom secrecy page and any other value loads the general privacy page. The title bar's
 * left button closes the screen.
 */
package cn.mellavan.cybiz.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import cn.mellavan.common.base.CustomActivity;
import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.scbiz.app.ui.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UserPrivacyActivity extends CustomActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprivacy);

        findViewById(R.id.ccwb_common_title_bar_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = findViewById(R.id.web);
        String url;
        if (SystemConfig.EVN == 2) {
            url = "http://www.app-host.example/webs/telecomsecret.html";
        } else if (SystemConfig.EVN == 0) {
            url = "http://www.app-host.example/webs/privacy.html";
        } else {
            url = "http://www.app-host.example/webs/privacy.html";
        }
        webView.loadUrl(url);
    }

    private String readFile() {
        // Reads the userprivacy.txt asset line by line and ends each line with "\n", so blank
        // lines become single newlines; on any exception it prints the stack trace and returns
        // whatever text it has read so far.
        StringBuffer sb = new StringBuffer();
        try {
            InputStream is = getAssets().open("userprivacy.txt");
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader bfr = new BufferedReader(reader);
            String line = "";
            while ((line = bfr.readLine()) != null) {
                if (line.equals("")) {
                    sb.append("\n");
                } else {
                    sb.append(line + "\n");
                }
            }
            bfr.close();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
