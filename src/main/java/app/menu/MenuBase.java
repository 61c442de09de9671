/*
 * Android Menu interface with no added members, for other menu types to extend.
 */
package app.menu;

import android.view.Menu;

public interface MenuBase extends Menu {
}
