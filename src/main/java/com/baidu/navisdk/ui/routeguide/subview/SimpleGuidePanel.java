/*
 * Runs a compact route-guidance panel. The constructor looks up its views in the given panel view,
 * adds touch listeners and sets the locate icon, and later update calls fill it in. updateData
 * applies one kind of bundle per call: type 1 for the next-road distance, icon and road name, and
 * type 2 for route totals. bindGuideInfo applies whichever keys are present, and it may also
 * remove the upcoming node from the shared RoutePlanModel.sNavNodeList and rebuild the
 * continue-navigation history on a new thread. Distance and time strings get size spans on their
 * unit text, and the show, hide, slide and style methods switch visibility and look.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.ContinueNaviHistoryHelper;
import com.baidu.navisdk.util.SysOSAPI;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.logic.RoutePlanUtil;
import com.lanrelor.ywczyy.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleGuidePanel extends BaseGuideView {
    HashMap cache;
    private View bottomPanel;
    Context context;
    private TextView distanceText;
    FrameLayout frameLayout;
    ImageView backHomeIcon;
    private RelativeLayout backgroundLayout;
    private RelativeLayout loadingTextLayout;
    private RelativeLayout noteImportLayout;
    private ImageView locateIcon;
    private ImageView manIcon;
    private RelativeLayout nextTimesLayout;
    private TextView secondaryText;
    private RelativeLayout loadingLayout;
    private RelativeLayout panelLayout;
    private ProgressBar progressBar;
    private TextView sequenceText;
    /**
     * Only show() and hide() update this flag. showPanel, slideInPanel and fadeInPanel change
     * visibility without touching it.
     */
    private boolean shown;
    private TextView timeText;
    /**
     * Span sizes in pixels. The initial 15 is replaced in the constructor by 15 times
     * SysOSAPI.density, so density 3.0 gives 45.
     */
    private int primaryTextSize;
    private int secondaryTextSize;
    TextView roadNameText;

    /**
     * panelView must contain every view looked up here. updateLocateIcon runs before the
     * density-based sizes are set. onInit is called last, once every field is assigned.
     */
    public SimpleGuidePanel(Context context, View panelView, GuidePanelCallback callback) {
        this.cache = new HashMap();
        this.primaryTextSize = 15;
        this.secondaryTextSize = 15;
        this.context = context;
        this.callback = callback;
        this.panelLayout = ((RelativeLayout) panelView.findViewById(R.string.exit_tip));
        this.frameLayout = ((FrameLayout) panelView.findViewById(R.string.app_descrip));
        this.backgroundLayout = ((RelativeLayout) panelView.findViewById(R.string.age));
        this.backHomeIcon = ((ImageView) panelView.findViewById(R.string.back_home));
        this.loadingLayout = ((RelativeLayout) panelView.findViewById(R.string.dialog_loading_photo));
        // These three lookups search inside loadingLayout rather than panelView, so loadingLayout
        // must be found first.
        this.nextTimesLayout = ((RelativeLayout) this.loadingLayout.findViewById(R.string.user_next_times));
        this.loadingTextLayout = ((RelativeLayout) this.loadingLayout.findViewById(R.string.dialog_loading_text));
        this.noteImportLayout = ((RelativeLayout) this.loadingLayout.findViewById(R.string.note_import));
        this.manIcon = ((ImageView) panelView.findViewById(R.string.sex_man));
        this.secondaryText = ((TextView) panelView.findViewById(R.string.sex_feman));
        this.progressBar = ((ProgressBar) panelView.findViewById(R.string.photo_take));
        // The bar starts empty until the first distance update arrives.
        this.progressBar.setProgress(0);
        // The background and the bottom content each get a listener that holds this panel.
        this.backgroundLayout.setOnTouchListener(new BackgroundTouchListener(this));
        this.bottomPanel = panelView.findViewById(R.string.photo_loc);
        this.roadNameText = ((TextView) panelView.findViewById(R.string.photo_cancle));
        this.distanceText = ((TextView) panelView.findViewById(R.string.submit_reg));
        this.timeText = ((TextView) panelView.findViewById(R.string.search_button));
        this.bottomPanel.setOnTouchListener(new ContentTouchListener(this));
        this.locateIcon = ((ImageView) panelView.findViewById(R.string.list_no_data));
        this.sequenceText = ((TextView) panelView.findViewById(R.string.list_no_sequence));
        this.updateLocateIcon();
        this.primaryTextSize = ((int) (15 * SysOSAPI.density));
        this.secondaryTextSize = ((int) (15 * SysOSAPI.density));
        this.onInit();
    }

    /**
     * Locate mode 2 shows a fixed icon and hides the sequence number. Any other mode shows the
     * default icon with the number visible, and setSequenceNumber later swaps that icon by value.
     * The icon is made visible in both cases.
     */
    private void updateLocateIcon() {
        if (BNavConfig.pRGLocateMode == 2) {
            this.locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.color_type_home_header_selector));
            this.sequenceText.setVisibility(View.GONE);
        } else {
            this.locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.color_type_vaccine_float));
            this.sequenceText.setVisibility(View.VISIBLE);
        }
        this.locateIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        LogUtil.e("RouteGuide", "show BEGIN");
        this.panelLayout.setVisibility(View.VISIBLE);
        this.bottomPanel.setVisibility(View.VISIBLE);
        this.shown = true;
    }

    @Override
    public void hide() {
        this.panelLayout.setVisibility(View.INVISIBLE);
        this.bottomPanel.setVisibility(View.INVISIBLE);
        this.shown = false;
    }

    /**
     * A null bundle is ignored. Type 1 refreshes progress, the secondary distance and, when
     * present, the icon and road name. Type 2 refreshes total distance and time. Any other type is
     * only logged. Absent int keys read as 0 through Bundle.getInt, so a type-1 bundle without
     * remain_dist fills the progress bar to 100.
     */
    public void updateData(Bundle dataBundle) {
        if (dataBundle != null) {
            LogUtil.e("RouteGuide", "updateData");
            int type = dataBundle.getInt("updatetype");
            if (type == 1) {
                int remainDist = dataBundle.getInt("remain_dist");
                int startDist = dataBundle.getInt("start_dist");
                LogUtil.e("RouteGuide", "next road startDist = " + startDist + " Rem = " + remainDist);
                this.updateProgress(remainDist, startDist);
                StringBuffer priDistText = new StringBuffer();
                RoutePlanUtil.formatDistance(remainDist, RoutePlanUtil.UnitLangEnum.ZH, priDistText);
                this.setSecondaryDistanceText(priDistText.toString());
                if (dataBundle.containsKey("resid")) {
                    int guideIconRid = dataBundle.getInt("resid");
                    // resid is a drawable resource id from JarUtils' resources. bindGuideInfo
                    // compares this same kind of id against two user drawables when it decides
                    // whether to drop a node.
                    this.manIcon.setImageDrawable(JarUtils.getResources().getDrawable(guideIconRid));
                }

                if (dataBundle.containsKey("road_name")) {
                    String roadName = dataBundle.getString("road_name");
                    LogUtil.e("RouteGuide", roadName);
                    this.roadNameText.setText(roadName);
                }
            } else if (type == 2) {
                int totalDist = dataBundle.getInt("totaldist");
                int totalTime = dataBundle.getInt("totaltime");
                StringBuffer distBuffer = new StringBuffer();
                RoutePlanUtil.formatDistance(totalDist, RoutePlanUtil.UnitLangEnum.ZH, distBuffer);
                this.setDistanceText(distBuffer.toString());
                String timeStr = RoutePlanUtil.formatTime2(totalTime, 2);
                this.formatTimeText(timeStr);
            } else {
                LogUtil.e("RouteGuide", "SimpleGuideModel updateType = " + type);
            }
        }

    }

    private void updateProgress(int remainDist, int startDist) {
        int pos;
        // Progress is the share of the current segment already covered. For example, startDist 500
        // and remainDist 200 give (500-200)*100/500 = 60. A remainder above the start clamps to 0,
        // and a zero or negative value on either side counts as finished (100).
        if (remainDist > 0 && startDist > 0) {
            if (remainDist > startDist) {
                pos = 0;
            } else {
                // Multiplying before dividing keeps integer precision: 300 * 100 / 500 = 60,
                // whereas 300 / 500 * 100 would give 0.
                pos = (startDist - remainDist) * 100 / startDist;
            }
        } else {
            pos = 100;
        }

        LogUtil.e("RouteGuide", "next road Pos = " + pos + " startDist = " + startDist + " Rem = " + remainDist);
        this.progressBar.setProgress(pos);
    }

    /**
     * Ignored in locate mode 2, where updateLocateIcon hid the number. Otherwise the icon is
     * chosen by value range: below 3, 3 to 5, or above 5. For example, 4 selects the middle
     * drawable. A null seq throws NullPointerException when it is unboxed.
     */
    public void setSequenceNumber(Integer seq) {
        if (BNavConfig.pRGLocateMode != 2) {
            int sequence = seq;
            if (sequence < 3) {
                this.locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.color_type_vaccine_float));
            } else if (sequence >= 3 && sequence <= 5) {
                this.locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.default_ptr_flip));
            } else if (sequence > 5) {
                this.locateIcon.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.color_type_shape_single));
            }

            // The text shows the boxed value as given, so 7 displays as "7" with the above-5 icon.
            this.sequenceText.setText(seq.toString());
        }

    }

    /**
     * Unlike updateData, each key is applied on its own, so one bundle may carry any mix of guide
     * fields and totals. guideInfo must be non-null. start_dist is read only when remain_dist is
     * present, and if it is absent it reads as 0, which drives the progress to 100.
     */
    public void bindGuideInfo(Bundle guideInfo) {
        int guideIconRid = 0;
        // -1 marks "no remaining distance given". Together with the remainDist >= 0 test below, it
        // stops a node from being dropped when remain_dist is absent.
        int remainDist = -1;
        if (guideInfo.containsKey("resid")) {
            guideIconRid = guideInfo.getInt("resid");
            this.manIcon.setImageDrawable(JarUtils.getResources().getDrawable(guideIconRid));
        }

        if (guideInfo.containsKey("remain_dist")) {
            remainDist = guideInfo.getInt("remain_dist");
            this.updateProgress(remainDist, guideInfo.getInt("start_dist"));
            StringBuffer priDistText = new StringBuffer();
            RoutePlanUtil.formatDistance(remainDist, RoutePlanUtil.UnitLangEnum.ZH, priDistText);
            this.setSecondaryDistanceText(priDistText.toString());
        }

        if (guideInfo.containsKey("road_name")) {
            String roadName = guideInfo.getString("road_name");
            this.roadNameText.setText(roadName);
        }

        if (guideInfo.containsKey("totaldist")) {
            int totalDist = guideInfo.getInt("totaldist");
            StringBuffer distBuffer = new StringBuffer();
            RoutePlanUtil.formatDistance(totalDist, RoutePlanUtil.UnitLangEnum.ZH, distBuffer);
            this.setDistanceText(distBuffer.toString());
        }

        if (guideInfo.containsKey("totaltime")) {
            int totalTime = guideInfo.getInt("totaltime");
            String timeStr = RoutePlanUtil.formatTime2(totalTime, 2);
            this.formatTimeText(timeStr);
        }

        // Close to the node at index 1: drop it and store the remaining nodes in the background
        if (RoutePlanModel.sNavNodeList.size() >= 3 && (guideIconRid == R.drawable.ico_user_default || guideIconRid == R.drawable.ico_user_info) && remainDist < 120 && remainDist >= 0) {
            // Requiring at least 3 nodes means at least two remain after index 1 is removed. The
            // icon check, with guideIconRid defaulting to 0, limits this to the two listed guide
            // icons. Each qualifying call removes one more node, and the history rewrite runs on a
            // new thread. Removal and rewrite hold the list's lock, so a rewrite sees one whole list.
            synchronized (RoutePlanModel.sNavNodeList) {
                RoutePlanModel.sNavNodeList.remove(1);
            }
            (new Thread(new HistoryResetTask(this))).start();
        }

    }

    /**
     * Clears every stored history, then re-adds each node from index 1 onward, so index 0 is never
     * stored. The loop holds the list's lock, so a removal in bindGuideInfo cannot shift indices
     * partway through. Each iteration fetches the helper again with this panel's context.
     */
    final void resetContinueHistory() {
        synchronized (RoutePlanModel.sNavNodeList) {
            ContinueNaviHistoryHelper.getInstance(this.context).clearAllHistories();

            for (int i = 1; i < RoutePlanModel.sNavNodeList.size(); ++i) {
                ContinueNaviHistoryHelper.getInstance(this.context).addHistory(RoutePlanModel.sNavNodeList.get(i));
            }
        }

    }

    public void clearCache() {
        this.cache.clear();
    }

    private void formatTimeText(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            Spannable p = new SpannableString(timeStr);
            // Each run of characters other than digits and '<' (the unit text) gets the smaller
            // absolute size. Digits keep the view's own size. For example, "12h30m" sizes "h" and
            // "m". A null or empty string leaves the old text in place.
            Matcher m = Pattern.compile("[^0-9<]+").matcher(timeStr);

            while (m.find()) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(this.primaryTextSize);
                p.setSpan(sizeSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            this.timeText.setText(p);
        }

    }

    /**
     * Styled like formatTimeText, except that '.' also counts as part of the number. For example,
     * "3.5km" sizes only "km" with primaryTextSize. The result goes to the total-distance view,
     * and an empty string leaves the previous text.
     */
    private void setDistanceText(String distanceStr) {
        if (!TextUtils.isEmpty(distanceStr)) {
            Spannable p = new SpannableString(distanceStr);
            Matcher m = Pattern.compile("[^0-9.<]+").matcher(distanceStr);

            while (m.find()) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(this.primaryTextSize);
                p.setSpan(sizeSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            this.distanceText.setText(p);
        }

    }

    /**
     * Same as setDistanceText, but sized with secondaryTextSize and written to the view that
     * updateData and bindGuideInfo fill from remain_dist.
     */
    private void setSecondaryDistanceText(String distanceStr) {
        if (!TextUtils.isEmpty(distanceStr)) {
            Spannable p = new SpannableString(distanceStr);
            Matcher m = Pattern.compile("[^0-9.<]+").matcher(distanceStr);

            while (m.find()) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(this.secondaryTextSize);
                p.setSpan(sizeSpan, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            this.secondaryText.setText(p);
        }

    }

    /**
     * Empty hook called at the end of the constructor. A subclass override runs before that
     * subclass's own field initializers have run.
     */
    public void onInit() {
    }

    /**
     * Makes only the top panel visible and leaves bottomPanel and the shown flag unchanged.
     */
    public void showPanel() {
        this.panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The animation is attached only while roadNameText is not on screen. View.isShown also checks
     * ancestors, so repeated calls while it is visible do not replay the animation. The road name
     * and bottom panel are then made visible, and ShowAnimationListener receives the animation's
     * callbacks.
     */
    public void slideInPanel() {
        if (bottomPanel != null) {
            Animation slideInAni = JarUtils.loadAnimation(this.context, R.anim.guide_slide_in);
            slideInAni.setAnimationListener(new ShowAnimationListener(this));

            if (!this.roadNameText.isShown()) {
                bottomPanel.setAnimation(slideInAni);
            }

            this.roadNameText.setVisibility(View.VISIBLE);
            this.bottomPanel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the same slide-in animation as slideInPanel but registers no listener and leaves
     * roadNameText's visibility as it is.
     */
    public void fadeInPanel() {
        if (bottomPanel != null) {
            Animation fadeInAni = JarUtils.loadAnimation(this.context, R.anim.guide_slide_in);
            if (!this.roadNameText.isShown()) {
                this.bottomPanel.setAnimation(fadeInAni);
            }

            this.bottomPanel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The slide-out animation is attached only while the road name is on screen, and
     * HideAnimationListener receives its callbacks. bottomPanel is set VISIBLE here, not hidden,
     * so the animation has a visible view to run on.
     */
    public void slideOutPanel() {
        if (bottomPanel != null) {
            Animation slideOutAni = JarUtils.loadAnimation(this.context, R.anim.guide_slide_out);
            slideOutAni.setAnimationListener(new HideAnimationListener(this));

            if (this.roadNameText.isShown()) {
                bottomPanel.setAnimation(slideOutAni);
            }

            this.bottomPanel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing unless backgroundLayout, bottomPanel and roadNameText are all non-null. When
     * selected, both layouts get the selected background and all four texts share one color. When
     * not selected, they get the plain background, the road name turns white and the other three
     * share a second color.
     */
    public void setSelectedStyle(boolean selected) {
        if (this.backgroundLayout != null && this.bottomPanel != null) {
            if (this.roadNameText != null) {
                if (selected) {
                    this.backgroundLayout.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.bg_ask_tab_selected));
                    this.bottomPanel.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.bg_ask_tab_selected));
                } else {
                    this.backgroundLayout.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.bg_ask));
                    this.bottomPanel.setBackgroundDrawable(JarUtils.getResources().getDrawable(R.drawable.bg_ask));
                }

                this.roadNameText.setTextColor(selected ? -11775138 : Color.WHITE);
                this.distanceText.setTextColor(selected ? -11775138 : -4997951);
                this.timeText.setTextColor(selected ? -11775138 : -4997951);
                this.sequenceText.setTextColor(selected ? -11775138 : -4997951);
            }
        }
    }

    /**
     * Acts only when all three views exist. It makes the panel and frame visible, stops any
     * running frame animation and takes the back-home icon out of layout with GONE.
     */
    public void hideHomeButton() {
        if (this.panelLayout != null && this.frameLayout != null && this.backHomeIcon != null) {
            this.panelLayout.setVisibility(View.VISIBLE);
            this.frameLayout.setVisibility(View.VISIBLE);
            this.frameLayout.clearAnimation();
            this.backHomeIcon.setVisibility(View.GONE);
        }

    }
}
