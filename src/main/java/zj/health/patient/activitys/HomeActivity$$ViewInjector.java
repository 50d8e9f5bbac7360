/*
 * Binds HomeActivity's view fields and click handlers through ButterKnife's Finder. inject looks
 * up each id in turn and throws IllegalStateException on the first missing view. It casts the
 * found views into the activity's package-visible fields and attaches one listener object per home
 * tile. reset nulls those seven fields but leaves the listeners attached. Each listener keeps the
 * activity and, on click, starts another screen, shows the function_tip toast, or calls
 * activity.selftest. Several of them read the static flags AppConfig.isOffline and
 * AppContext.isLogin at click time, so where a tap leads depends on the state at that moment, not
 * at injection.
 */
package zj.health.patient.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.askonline.activity.AskOnlineListActivity;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.manual.EducationWebHomeActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.ywczyy.R;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

public class HomeActivity$$ViewInjector
{
	/**
	 * Lookups run in a fixed order, so a missing view stops injection partway with earlier fields
	 * already set. A view of the wrong class fails with ClassCastException at its cast.
	 */
	public static void inject(ButterKnife.Finder finder, HomeActivity activity, Object source)
	{
		View v1 = finder.findById(source, R.id.home_header_text);
		if (v1 == null) throw new IllegalStateException("Required view with id '2131296362' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
			activity.noteText = (TextView) v1;
		View v2 = finder.findById(source, R.id.dots);
		if (v2 == null) throw new IllegalStateException("Required view with id '2131296363' for field 'dotRow' was not found. If this view is optional add '@Optional' annotation.");
			activity.dotRow = (TableRow) v2;
		View v3 = finder.findById(source, R.id.home_header_dot_2);
		if (v3 == null) throw new IllegalStateException("Required view with id '2131296365' for field 'dot2' was not found. If this view is optional add '@Optional' annotation.");
			activity.secondDot = (ImageView) v3;
		View v4 = finder.findById(source, R.id.home_header_dot_3);
		if (v4 == null) throw new IllegalStateException("Required view with id '2131296366' for field 'dot3' was not found. If this view is optional add '@Optional' annotation.");
			activity.thirdDot = (ImageView) v4;
		View v5 = finder.findById(source, R.id.pager);
		if (v5 == null) throw new IllegalStateException("Required view with id '2131296289' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
			activity.viewPager = (AutoLoopViewPager) v5;
		View v6 = finder.findById(source, R.id.home_login);
		if (v6 == null) throw new IllegalStateException("Required view with id '2131296380' for field 'home' and method 'login' was not found. If this view is optional add '@Optional' annotation.");
			activity.loginButton = (ImageButton) v6;
			// This is the only view that is both stored in a field and given a click handler.
			v6.setOnClickListener(new LoginClickListener(activity));
		View v7 = finder.findById(source, R.id.home_header_dot_1);
		if (v7 == null) throw new IllegalStateException("Required view with id '2131296364' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
			activity.firstDot = (ImageView) v7;
		// From here on the views are only given listeners and are not stored, which is why reset
		// has nothing of theirs to clear.
		View v8 = finder.findById(source, R.id.home_item_9);
		if (v8 == null) throw new IllegalStateException("Required view with id '2131296376' for method 'expertOnline' was not found. If this view is optional add '@Optional' annotation.");
			v8.setOnClickListener(new ExpertOnlineClickListener(activity));
		View v9 = finder.findById(source, R.id.home_item_4);
		if (v9 == null) throw new IllegalStateException("Required view with id '2131296371' for method 'know' was not found. If this view is optional add '@Optional' annotation.");
			v9.setOnClickListener(new KnowClickListener(activity));
		View v10 = finder.findById(source, R.id.home_more);
		if (v10 == null) throw new IllegalStateException("Required view with id '2131296381' for method 'more' was not found. If this view is optional add '@Optional' annotation.");
			v10.setOnClickListener(new MoreClickListener(activity));
		View v11 = finder.findById(source, R.id.home_item_2);
		if (v11 == null) throw new IllegalStateException("Required view with id '2131296368' for method 'askonline' was not found. If this view is optional add '@Optional' annotation.");
			v11.setOnClickListener(new AskOnlineClickListener(activity));
		View v12 = finder.findById(source, R.id.home_item_7);
		if (v12 == null) throw new IllegalStateException("Required view with id '2131296374' for method 'article' was not found. If this view is optional add '@Optional' annotation.");
			v12.setOnClickListener(new ArticleClickListener(activity));
		View v13 = finder.findById(source, R.id.home_item_10);
		if (v13 == null) throw new IllegalStateException("Required view with id '2131296370' for method 'satisfaction' was not found. If this view is optional add '@Optional' annotation.");
			v13.setOnClickListener(new SatisfactionClickListener(activity));
		View v14 = finder.findById(source, R.id.home_item_1);
		if (v14 == null) throw new IllegalStateException("Required view with id '2131296367' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
			v14.setOnClickListener(new RegisterClickListener(activity));
		View v15 = finder.findById(source, R.id.home_item_5);
		if (v15 == null) throw new IllegalStateException("Required view with id '2131296372' for method 'depart' was not found. If this view is optional add '@Optional' annotation.");
			v15.setOnClickListener(new DepartClickListener(activity));
		View v16 = finder.findById(source, R.id.home_item_8);
		if (v16 == null) throw new IllegalStateException("Required view with id '2131296375' for method 'healthPedia' was not found. If this view is optional add '@Optional' annotation.");
			v16.setOnClickListener(new HealthPediaClickListener(activity));
		View v17 = finder.findById(source, R.id.home_item_6);
		if (v17 == null) throw new IllegalStateException("Required view with id '2131296373' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
			v17.setOnClickListener(new NavigationClickListener(activity));
		View v18 = finder.findById(source, R.id.home_item_3);
		if (v18 == null) throw new IllegalStateException("Required view with id '2131296369' for method 'selftest' was not found. If this view is optional add '@Optional' annotation.");
			v18.setOnClickListener(new SelfTestClickListener(activity));
	}

	/**
	 * Clears only the seven stored views; click listeners attached by inject remain on their
	 * views.
	 */
	public static void reset(HomeActivity activity)
	{
		activity.noteText = null;
		activity.dotRow = null;
		activity.secondDot = null;
		activity.thirdDot = null;
		activity.viewPager = null;
		activity.loginButton = null;
		activity.firstDot = null;
	}

	/**
	 * Chooses among three outcomes on each tap, in order: the offline toast, the login screen for
	 * a logged-out user, or the user center.
	 */
	static final class LoginClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		LoginClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			// The offline check comes first, so in offline mode even a logged-in user only sees
			// the toast.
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

	static final class ExpertOnlineClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		ExpertOnlineClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			// Shows the toast whatever the state; the Article, Satisfaction and Register listeners
			// do the same.
			Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
		}
	}

	static final class KnowClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		KnowClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			Intent intent = new Intent(activity, EducationWebHomeActivity.class);
			// The page address is passed under the "url" key; the education screen reads it from
			// there.
			intent.putExtra("url", "http://jump.example/mission/showMission.htm");
			activity.startActivity(intent);
		}
	}

	static final class MoreClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		MoreClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			activity.startActivity(new Intent(activity, MoreMainActivity.class));
		}
	}

	static final class AskOnlineClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		AskOnlineClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			// A logged-out user is sent to login with request code 1 and extra from=1.
			// HomeActivity.onActivityResult then opens the question list when that request returns
			// result code 1002. A logged-in user goes straight to the list.
			if (!AppContext.isLogin)
			{
				Intent intent = new Intent();
				// The login screen is named by the class-name string in AppConfig.loginClassName,
				// so it is chosen at runtime rather than by a class literal.
				intent.setComponent(new ComponentName(activity, AppConfig.loginClassName));
				intent.putExtra("from", 1);
				activity.startActivityForResult(intent, 1);
			}
			else
			{
				activity.startActivity(new Intent(activity, AskOnlineListActivity.class));
			}
		}
	}

	static final class ArticleClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		ArticleClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
		}
	}

	static final class SatisfactionClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		SatisfactionClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
		}
	}

	static final class RegisterClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		RegisterClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
		}
	}

	static final class DepartClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		DepartClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			// Opens the department list with no login or offline check.
			activity.startActivity(new Intent(activity, DepartmentListActivity.class));
		}
	}

	static final class HealthPediaClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		HealthPediaClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			activity.startActivity(new Intent(activity, HealthCategoryActivity.class));
		}
	}

	static final class NavigationClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		NavigationClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			// Offline mode opens HospitalDetailActivity; otherwise HospitalWebDetailActivity.
			if (AppConfig.isOffline)
				activity.startActivity(new Intent(activity, HospitalDetailActivity.class));
			else
				activity.startActivity(new Intent(activity, HospitalWebDetailActivity.class));
		}
	}

	static final class SelfTestClickListener implements View.OnClickListener
	{
		private final HomeActivity activity;

		SelfTestClickListener(HomeActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			// Hands the tapped view to the activity's public selftest method, which opens the
			// symptom check screen.
			activity.selftest(view);
		}
	}
}
