package zj.health.patient.activitys;

import android.view.View;
import android.widget.Toast;

import com.lanrelor.ywczyy.R;

class HomeActivity$$ViewInjector$6 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$6(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
    }

}
