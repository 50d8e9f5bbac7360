package zj.health.patient.activitys;

import android.view.View;
import android.widget.Toast;

import com.lanrelor.ywczyy.R;

class HomeActivity$$ViewInjector$8 implements View.OnClickListener {
    private final HomeActivity activity;

    HomeActivity$$ViewInjector$8(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p1) {
        // Like the other placeholder tiles, this only raises the function_tip toast.
        Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
    }

}
