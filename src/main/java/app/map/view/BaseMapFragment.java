/*
 * Abstract Android fragment base for map views, which must also implement MapController and build
 * their own view. When attached, it stores the host context as a MapCallbacksProvider in mapHost,
 * through which callbacks can be reached.
 */
package app.map.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseMapFragment extends Fragment implements MapController {
  public static String TAG = "MapFragment";
  public MapCallbacksProvider mapHost;

  @Override
  public void onAttach(Context context) {

    super.onAttach(context);

    // The host Context must implement MapCallbacksProvider; otherwise this cast throws a
    // ClassCastException.
    mapHost = (MapCallbacksProvider) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
