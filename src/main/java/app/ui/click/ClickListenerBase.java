package app.ui.click;

import android.view.View;

public class ClickListenerBase implements View.OnClickListener {
}
