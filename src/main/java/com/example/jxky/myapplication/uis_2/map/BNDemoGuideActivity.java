package com.example.jxky.myapplication.uis_2.map;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * The navigation guide that the maps open once a route is planned; it gets the route's start node
 * under MapActivity.ROUTE_PLAN_NODE. The navigation engine draws the guide itself, so this screen
 * only holds it (here: the start node's text).
 */
public class BNDemoGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, node stays null and the screen shows empty text.
        BNRoutePlanNode node = null;
        if (getIntent().getExtras() != null) {
            // Any other object stored under ROUTE_PLAN_NODE throws ClassCastException here.
            node = (BNRoutePlanNode) getIntent().getExtras().getSerializable(MapActivity.ROUTE_PLAN_NODE);
        }
        TextView view = new TextView(this);
        view.setText(node == null ? "" : node.toString());
        setContentView(view);
    }
}
