/*
 * Keeps a "ProState" value in shared preferences in step with the purchase list reported by the
 * repository. The constructor registers this object as a purchases observer, so update runs on
 * each change. When the user is pro, the entries are classified into one of three states.
 * Analytics and preferences are written only when that state differs from the stored one. When the
 * user is not pro, any stored value is cleared instead.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Iterator;

public final class ProStatusSync implements PurchasesObserver {
    public final ProManager billing;
    public final SharedPreferences preferences;

    public ProStatusSync(PurchaseRepository purchaseRepository, ProManager proManager, SharedPreferences sharedPreferences) {
        this.billing = proManager;
        this.preferences = sharedPreferences;
        ((DefaultPurchaseRepository) purchaseRepository).purchaseObservers.registerListener(this);
    }

    // Stores the pro state derived from the purchases and reports it when it changes.
    @Override
    public final void update(Collection entries) {
        String str;
        DefaultProManager billingClient = (DefaultProManager) this.billing;
        boolean isPro = billingClient.isPro();
        SharedPreferences sharedPreferences = this.preferences;
        // For a non-pro user nothing is reported to analytics. The stored property is only
        // removed, and only if present.
        if (!isPro) {
            String stringOrNull = sharedPreferences.getString("bitpit.launcher.key.PRO_USER_PROPERTY", null);
            if (stringOrNull != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bitpit.launcher.key.PRO_USER_PROPERTY", null);
                editor.apply();
                return;
            }
            return;
        }
        // With no entries at all the state is NeverHadPro. Otherwise it starts as CanceledPro and
        // is upgraded by the loop below.
        if (entries.isEmpty()) {
            str = "NeverHadPro";
        } else {
            str = "CanceledPro";
            if (!(entries instanceof Collection) || !entries.isEmpty()) {
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    // The first entry that is runnable now decides. For example, entries [not
                    // runnable, runnable] give HasPro, while two non-runnable entries stay
                    // CanceledPro.
                    if (((ProcessEntry) it.next()).isRunnableNow()) {
                        str = "HasPro";
                        break;
                    }
                }
            }
        }
        // Returning on an unchanged value stops repeated identical analytics properties and
        // preference writes on every update.
        if (ValueUtils.isEqual(sharedPreferences.getString("bitpit.launcher.key.PRO_USER_PROPERTY", null), str)) {
            return;
        }
        if (billingClient.isPro()) {
            AnalyticsTracker tracker = billingClient.analytics.tracker;
            tracker.getClass();
            tracker.setProperty(new UserPropertyCommand(tracker, null, "ProState", str, false, 0));
        }
        // The new state is saved after reporting, so a later update with the same classification
        // takes the early return above.
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        editor2.putString("bitpit.launcher.key.PRO_USER_PROPERTY", str);
        editor2.apply();
    }
}
