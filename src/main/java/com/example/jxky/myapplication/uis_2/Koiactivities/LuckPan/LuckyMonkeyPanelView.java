package com.example.jxky.myapplication.uis_2.Koiactivities.LuckPan;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * The lucky-draw panel: eight cells round a 3x3 grid (the middle is left to the draw button laid
 * over it). startGame runs a highlight round the cells; after tryToStop(index) it keeps going
 * until it reaches that cell, stops there and marks it as the result.
 */
public class LuckyMonkeyPanelView extends GridLayout {

    /** Grid cells (row, column) in the order the highlight runs: clockwise from the top left. */
    private static final int[][] RING = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};
    /**
     * 100 ms per step, so a full round of 8 cells takes 0.8 s.
     */
    private static final long STEP_MS = 100;

    private final Cell[] cells = new Cell[RING.length];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    /**
     * -1 means nothing is lit yet, so the first step lights cell 0.
     */
    private int current = -1;
    /**
     * -1 never equals current, so the run goes on until tryToStop sets a cell.
     */
    private int stayIndex = -1;

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRowCount(3);
        setColumnCount(3);
        // 72 dp in pixels. At density 2.0 this is 144 px.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < RING.length; i++) {
            cells[i] = new Cell(context);
            LayoutParams lp = new LayoutParams(spec(RING[i][0]), spec(RING[i][1]));
            lp.width = size;
            lp.height = size;
            // Margins are raw pixels.
            lp.setMargins(4, 4, 4, 4);
            addView(cells[i], lp);
        }
    }

    public boolean isGameRunning() {
        return running;
    }

    public void startGame() {
        running = true;
        // Clears the last stop target so the new run is not halted at once.
        stayIndex = -1;
        for (Cell cell : cells) {
            cell.setYesOrNO(false);
        }
        handler.postDelayed(step, STEP_MS);
    }

    /** Stops the run on the cell at this index (0 to 7) once the highlight gets there. */
    public void tryToStop(int index) {
        // An index outside 0 to 7 never matches, and the highlight then never stops.
        stayIndex = index;
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (current >= 0) {
                cells[current].setFocus(false);
            }
            // startGame does not reset current, so a new run carries on from where the last one
            // stopped.
            current = (current + 1) % cells.length;
            cells[current].setFocus(true);
            // The stop is checked after each move. For example, at 5 with stayIndex 2 it takes 5
            // more steps (6, 7, 0, 1, 2).
            if (current == stayIndex) {
                running = false;
                cells[current].setYesOrNO(true);
            } else {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    /** One prize cell: white, yellow while the highlight is on it, orange when it is the result. */
    private static class Cell extends TextView implements ItemView {
        private boolean focus;
        private boolean result;

        Cell(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#515151"));
            show();
        }

        @Override
        public void setYesOrNO(boolean show) {
            result = show;
            show();
        }

        @Override
        public void setFocus(boolean focus) {
            this.focus = focus;
            show();
        }

        private void show() {
            // The result colour wins over the highlight colour.
            setBackgroundColor(Color.parseColor(result ? "#FF9800" : focus ? "#FEE32B" : "#FFFFFF"));
            setSelected(focus || result);
        }
    }
}
