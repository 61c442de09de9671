/*
 * Joins MenuBase and the Android SubMenu contract into one type, adding no members.
 */
package app.menu;

import android.view.SubMenu;

public interface SubMenuBase extends MenuBase, SubMenu {
}
