/*
 * Base fragment that owns the ObdParamPresenter for a chart view and ties it to the fragment
 * lifecycle: the presenter is created in onAttach, initialized in onStart and uninitialized in
 * onStop. Once the view exists, it asks the presenter for track data of the subclass's parameter
 * type. It also provides two shared listeners that pass seek bar progress and chart translation to
 * abstract hooks.
 */
package app.obd.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import app.obd.model.ObdParamType;
import app.chart.ConnectView;
import app.obd.presenter2.ObdParamPresenter;
import app.obd.presenter2.ObdParamPresenterImpl;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public abstract class BaseDetailsFragment extends Fragment implements ConnectView {

    public Activity activity;
    public ObdParamPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        // A new presenter is created on every attach, with this fragment as its view.
        presenter = new ObdParamPresenterImpl(context, this);
    }

    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is passed on whether or not the user made the change, so setProgress calls
            // from code also move the chart.
            onSeekProgressChanged(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public final OnChartGestureListener gestureListener = new OnChartGestureListener() {
        @Override
        public void onChartLongPressed(MotionEvent me) {

        }

        @Override
        public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

        }

        @Override
        public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        }

        @Override
        public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        }

        @Override
        public void onChartDoubleTapped(MotionEvent me) {

        }

        @Override
        public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

        }

        // Only onChartTranslate reaches the subclass, through onChartDragged. Every other callback is ignored.
        @Override
        public void onChartTranslate(MotionEvent me, float dX, float dY) {
            onChartDragged();
        }

        @Override
        public void onChartSingleTapped(MotionEvent me) {

        }
    };

    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
    }


    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getObdParamType must already return a type here, so a subclass needs its parameter set
        // by the end of onCreate. The data request goes out before setParamType, and both use the
        // same type.
        presenter.sendTrackData(getObdParamType());
        presenter.setParamType(getObdParamType());
    }

    public abstract void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener);

    public abstract void onChartDragged();

    public abstract void onSeekProgressChanged(int progress);

    public abstract ObdParamType getObdParamType();
}
