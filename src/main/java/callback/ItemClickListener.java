/*
 * Callback for a chosen list row by view, position and id, plus closing.
 */
package callback;

import android.view.View;

public interface ItemClickListener {
  void onItemClick(View view, int position, long id);
  void onClose();
}
