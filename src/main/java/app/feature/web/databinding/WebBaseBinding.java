/*
 * Abstract binding base that exposes the layout's WebView as a non-null final field and passes the
 * other constructor arguments to ViewDataBinding.
 */
package app.feature.web.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebBaseBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public WebBaseBinding(Object obj, View view, int i, WebView webView) {
        super(obj, view, i);
        this.webView = webView;
    }
}
