/*
 * Controls the navigation drawer that belongs to the instance returned by
 * UserHomeActivity.getInstance(). Each method looks the DrawerLayout up again through
 * getDrawerLayout, so no view reference is kept between calls. When that activity is null or
 * finishing, the setters do nothing and isDrawerOpen reports false.
 */
package app.navigation;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;

public abstract class DrawerHelper {

  /**
   * Возаращает drawer_layout
   */
  public static DrawerLayout getDrawerLayout() {
    UserHomeActivity activity = UserHomeActivity.getInstance();
    if (activity == null || activity.isFinishing()) {
      return null;
    }
    return activity.findViewById(R.id.drawer_layout);
  }

  /**
   * Включение (true) или выключение блокировки бокового меню
   */
  public static void setDrawerLockEnabled(boolean enabled) {
    DrawerLayout drawerLayout = getDrawerLayout();
    if (drawerLayout != null) {
      // Passing true selects LOCK_MODE_LOCKED_CLOSED, so locking also keeps the drawer shut, and
      // passing false unlocks it.
      drawerLayout.setDrawerLockMode(
          (enabled
              ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
              : DrawerLayout.LOCK_MODE_UNLOCKED
          )
      );
    }
  }

  public static void setDrawerEnabled(boolean enabled) {
    // The flag is inverted, so setDrawerEnabled(false) calls setDrawerLockEnabled(true) and locks
    // the drawer closed.
    setDrawerLockEnabled(!enabled);
  }

  public static void setDrawerOpen(boolean open) {
    DrawerLayout drawerLayout = getDrawerLayout();
    if (drawerLayout != null) {
      if (open) {
        drawerLayout.open();
      } else {
        drawerLayout.closeDrawer(GravityCompat.START);
      }
    }
  }

  /**
   * Возвращает признак открытия бокового меню
   */
  public static boolean isDrawerOpen() {
    DrawerLayout drawerLayout = getDrawerLayout();
    return drawerLayout != null ? drawerLayout.isOpen() : false;
  }

}
