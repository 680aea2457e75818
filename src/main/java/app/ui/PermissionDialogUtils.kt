package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.logging.Logger
import com.privitra.binfileviewer.R
import com.common.module.utils.SCREEN_WIDTH

/**
 * Variable to hold the current instance of the permission denial dialog.
 */
private var permissionDialog: Dialog? = null

fun Activity.shouldShowRationale(permissions: Array<out String>): Boolean {
    // Only the first denied permission, in array order, is asked about.
    val firstDeniedPermission = findFirstDeniedPermission(this@shouldShowRationale, permissions)
    // An empty result means everything is granted, so no rationale is needed and false is
    // returned.
    return !TextUtils.isEmpty(firstDeniedPermission) && shouldShowRequestPermissionRationale(
        firstDeniedPermission
    )
}

fun Activity.requestPermissions(permissions: Array<out String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}

fun Context.hasPermissions(permissions: Array<out String>): Boolean {
    // An empty array counts as all granted.
    return permissions.toList().all { permission ->
        ContextCompat.checkSelfPermission(
            this@hasPermissions, permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

private fun findFirstDeniedPermission(context: Context, permissions: Array<out String>): String {
    permissions.forEach { permission ->
        if (ContextCompat.checkSelfPermission(
                context,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return permission
        }
    }
    // Empty string signals that every permission is granted.
    return ""
}

/**
 * Shows a permission dialog.
 *
 * @param requestMessage The main title to be shown on the dialog.
 * @param purposeMessage The main core to be shown on the dialog.
 * @param allowListener The click listener to be invoked when the "Allow" button is clicked.
 * @param skipListener The click listener to be invoked when the "Skip" button is clicked.
 */
fun Activity.showDialogWhenDeniedPermission(
    requestMessage: String,
    purposeMessage: String,
    allowListener: View.OnClickListener,
    skipListener: View.OnClickListener,
) {
    // Create a new Dialog instance for managing the permission request UI
    permissionDialog = Dialog(this)

    // Set the layout for the dialog from the resource file
    permissionDialog?.setContentView(R.layout.dialog_external_permisions)

    // Create LayoutParams object to set layout parameters for the dialog window
    val layoutParams = WindowManager.LayoutParams()
    // Copying the existing attributes first means only the size changes.
    permissionDialog?.window?.apply {
        // Copy the current window attributes into layoutParams
        layoutParams.copyFrom(attributes)

        // Set the background of the dialog window to transparent
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the width and height of the dialog window
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Replaces the MATCH_PARENT width with 90% of SCREEN_WIDTH, by integer division: 1080
        // gives 1080 - 108 = 972.
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH/10
        attributes = layoutParams
    }
    val cvMain = permissionDialog?.findViewById<CardView>(R.id.cvMain)
    // Initialize TextViews for the dialog's title, "Allow" and "Skip" buttons
    val buttonAllow = permissionDialog?.findViewById<AppCompatTextView>(R.id.tvAllow)
    val buttonSkip = permissionDialog?.findViewById<AppCompatTextView>(R.id.tvSkip)
    val txtRequestMessage = permissionDialog?.findViewById<AppCompatTextView>(R.id.tvPermissionTitle)
    val txtPurposeMessage = permissionDialog?.findViewById<AppCompatTextView>(R.id.tvPermissionMessage)


    txtRequestMessage?.text= requestMessage
    txtPurposeMessage?.text= purposeMessage
    // Entrance animation plays on the card, not on the dialog window.
    val simpleAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_coustom)
    cvMain?.startAnimation(simpleAnimation)


    // Make the dialog non-cancelable by the user
    permissionDialog?.setCancelable(false)

    // Set click listeners for the buttons
    buttonAllow?.setOnClickListener { view ->
        // Dismiss the dialog and invoke the allowListener when "Allow" is clicked
        onAllowClicked(allowListener, view)
    }

    // Skip calls its listener at once, while dismissal waits 206 ms so the fade-out can finish.
    buttonSkip?.setOnClickListener { view ->
        // Dismiss the dialog and invoke the skipListener when "Skip" is clicked
        onSkipClicked(this, cvMain, skipListener, view)
    }

    // Show the permission dialog
    permissionDialog?.show()
}

/**
 * Handles the action when the "Allow" button is clicked in the permission dialog.
 *
 * @param allowListener The click listener to be invoked when the "Allow" button is clicked.
 * @param view The view representing the "Allow" button.
 */
private fun onAllowClicked(allowListener: View.OnClickListener, view: View) {
    // Dismiss the dialog
    permissionDialog?.dismiss()
    // Invoke the provided allowListener
    allowListener.onClick(view)
}

/**
 * Handles the action when the "Skip" button is clicked in the permission dialog.
 *
 * @param activity The activity hosting the dialog.
 * @param cvMain The card view holding the dialog's content.
 * @param skipListener The click listener to be invoked when the "Skip" button is clicked.
 * @param view The view representing the "Skip" button.
 */
private fun onSkipClicked(activity: Activity, cvMain: CardView?, skipListener: View.OnClickListener, view: View) {
    // Create a fade-out animation for the dialog view
    val fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out_transit)
    // Start the fade-out animation on the dialog view
    cvMain?.startAnimation(fadeOutAnimation)
    // Dismiss the dialog after a short delay
    Handler(Looper.getMainLooper()).postDelayed({
        // Dismiss the dialog
        dismissDialog()
    }, 206) // 206 milliseconds delay
    // Invoke the provided skipListener
    skipListener.onClick(view)
}

/**
 * Dismisses the permission dialog if it exists.
 */
private fun dismissDialog() {
    // Acts on whatever dialog is stored when the timer fires; after dismissDeniedPermissionDialog
    // it is null and nothing happens.
    permissionDialog?.dismiss()
}

/**
 * Dismisses the permission denial dialog if it is currently showing.
 */
fun dismissDeniedPermissionDialog() {
    try {
        // Dismiss only a dialog that is actually on screen.
        if (permissionDialog != null && permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        // Logged even when no dialog was showing.
        Logger.log("hideDialogWhenDeniedPermission", "dismiss")
        // Cleared so later dismiss calls do nothing until another dialog is created.
        permissionDialog = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
