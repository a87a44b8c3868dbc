/*
 * Hosts the points screen and the points-rule screen as two fragments stacked in one container,
 * showing one and hiding the other. The fragments call changeToPointFragmnet and
 * changeToPointRuleFragmnet from their title buttons to switch between them.
 */
package com.yc.photomall.function.mine.points.view;

import android.content.Context;
import android.content.Intent;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivitySimpleMultifragmentBinding;
import com.yc.photomall.function.mine.points.viewmodel.PointsViewModel;

@ImmersionBar(statusBarColor = "#00000000")
public class PointsActivity extends BaseActivity<ActivitySimpleMultifragmentBinding, PointsViewModel> {

    /**
     * New instances are created on every activity creation. initView swaps both for the copies the
     * fragment manager kept, when it kept them.
     */
    PointsFragment pointsFragment = PointsFragment.newInstance();
    PointsRuleFragment ruleFragment = PointsRuleFragment.newInstance();

    public static Intent newIntent(Context context){
        return new Intent(context, PointsActivity.class);
    }

    @Override
    protected void initView() {
        PointsFragment restoredPoints = (PointsFragment) getSupportFragmentManager().findFragmentByTag("points");
        PointsRuleFragment restoredRule = (PointsRuleFragment) getSupportFragmentManager().findFragmentByTag("rule");
        // Nothing is added only when both tagged fragments exist, so a recreated activity does not
        // stack a second pair in fl_content.
        if (restoredPoints != null && restoredRule != null) {
            pointsFragment = restoredPoints;
            ruleFragment = restoredRule;
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, pointsFragment, "points")
                .add(R.id.fl_content, ruleFragment, "rule")
                .show(pointsFragment)
                .hide(ruleFragment).commit();
    }

    /**
     * Switching uses show and hide rather than replace, so each fragment keeps its views and
     * loaded data.
     */
    public void changeToPointFragmnet(){
        getSupportFragmentManager().beginTransaction()
                .show(pointsFragment)
                .hide(ruleFragment).commit();
    }

    public void changeToPointRuleFragmnet(){
        getSupportFragmentManager().beginTransaction()
               .show(ruleFragment)
                .hide(pointsFragment).commit();
    }
}
