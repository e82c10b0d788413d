/*
 * Receives the result of a WeChat payment: onCreate shows the result layout and hands the
 * launching intent to the WeChat API, which calls back onResp. Responses of the handled type show
 * a success or cancel toast and close the activity; success also logs a Umeng event split by
 * whether the user is new. Requests are ignored.
 */
package com.valvovio.fyread.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valvovio.fyread.R;
import com.valvovio.fyread.lib.UserSession;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_results);
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses whose getType() is not 5 are ignored and leave the activity open.
		if(resp.getType() == 5){
			
			 // Any errCode other than 0 takes the cancel branch, so failures and user cancels show
			 // the same action_cancel text.
			 if (resp.errCode == 0) {
             	Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();	
              if(UserSession.isNewUser())
                  MobclickAgent.onEvent(this, "um_event_new_pay_success");
              else
                  MobclickAgent.onEvent(this, "um_event_old_pay_success");
               finish();
             } else {
            	 Toast.makeText(this, getString(R.string.action_cancel), Toast.LENGTH_SHORT).show();	
            	 finish();
             }
		}
	}

}
