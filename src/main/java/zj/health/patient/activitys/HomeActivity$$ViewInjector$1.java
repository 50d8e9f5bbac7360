package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.ywczyy.R;

class HomeActivity$$ViewInjector$1 implements View.OnClickListener
{
	private final HomeActivity activity;

	HomeActivity$$ViewInjector$1(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		final HomeActivity activity = this.activity;
		// Offline mode only shows the tip; otherwise the button opens login when logged out, or
		// the user center when logged in.
		if (AppConfig.isOffline)
		{
			Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
		}
		else if (!AppContext.isLogin)
		{
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}
		else
		{
			activity.startActivity(new Intent(activity, UserCenterActivity.class));
		}
	}

}
