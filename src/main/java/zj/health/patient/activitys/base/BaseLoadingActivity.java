package zj.health.patient.activitys.base;

/**
 * A screen that loads data from the server; the answer arrives in onDataLoaded.
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    public abstract void onDataLoaded(Object data);
}
