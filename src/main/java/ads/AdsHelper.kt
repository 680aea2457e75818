package ads

import android.app.Activity
import app.ui.AdsUtils

object AdsHelper {
    fun load(activity: Activity) {
        AdsUtils.loadInterstitial(activity)
    }
}
