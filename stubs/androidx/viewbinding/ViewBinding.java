/* Stand-in for androidx.databinding:viewbinding (not served in any version): the interface the
 * generated *Binding classes implement, giving the root view of the bound layout. */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
