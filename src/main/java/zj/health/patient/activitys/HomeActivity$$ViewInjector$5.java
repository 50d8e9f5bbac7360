package zj.health.patient.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.askonline.activity.AskOnlineListActivity;

class HomeActivity$$ViewInjector$5 implements View.OnClickListener
{
	private final HomeActivity activity;

	HomeActivity$$ViewInjector$5(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		final HomeActivity activity = this.activity;
		// When logged out, the configured login class starts for result with request code 1;
		// HomeActivity.onActivityResult opens the ask-online list if login returns 1002.
		if (!AppContext.isLogin)
		{
			Intent item = new Intent();
			item.setComponent(new ComponentName(activity, AppConfig.loginClassName));
			item.putExtra("from", 1);
			activity.startActivityForResult(item, 1);
		}
		else
		{
			activity.startActivity(new Intent(activity, AskOnlineListActivity.class));
		}
	}

}
