// Stand-in for BadgeView 1.1.x (not served): only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

/** A number or dot drawn over a target view. */
public interface Badge {

    /** -1 draws a dot, 0 hides the badge, n draws n (over 99 as "99+"). */
    Badge setBadgeNumber(int badgeNumber);

    /** Android Gravity flags: where in the target the badge sits. */
    Badge setBadgeGravity(int gravity);

    /** Distance from the target's edges chosen by the gravity; in dp when isDpValue. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge bindTarget(View targetView);
}
