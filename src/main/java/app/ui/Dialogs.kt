/*
 * Context and Activity extension functions that each build, size and show a modal Dialog from an
 * inflated layout, then pass button taps to listeners supplied by the caller. Every dialog gets a
 * transparent window background and a width of nine tenths of SCREEN_WIDTH. The existing window
 * attributes are copied first, so other window settings are kept. Depending on the function, the
 * caller's listener runs before or after the dialog is dismissed. Only showOptionDialog and
 * showYesNoDialog return the Dialog, so their callers can close it themselves.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.binding.AppUpdateCheckBinding
import app.binding.ConfirmDialogBinding
import app.binding.InfoDialogBinding
import app.binding.RenameDialogBinding
import app.binding.RequestDialogBinding
import app.binding.TwoButtonDialogBinding
import app.binding.YesNoDialogBinding
import app.listener.RenameListener
import com.privitra.binfileviewer.R
import com.common.module.utils.SCREEN_WIDTH

/**
 * Cancel only dismisses, while Confirm runs the caller's listener with the tapped view and then
 * dismisses; back press and outside touch can still close it.
 */
fun Context.showOptionDialog(onClickListener: View.OnClickListener): Dialog {
    val dialog = Dialog(this)
    val binding = TwoButtonDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    val window = dialog.window
    // With no window, sizing is skipped and the dialog keeps its default window attributes.
    if (window != null) {
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes keeps the fields that are not overwritten below, such as
        // gravity and flags.
        layoutParams.copyFrom(window.attributes)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        // This is integer math on SCREEN_WIDTH: on a 1080 px screen it gives 1080 - 108 = 972 px.
        layoutParams.width = (SCREEN_WIDTH - (SCREEN_WIDTH / 10))
        window.attributes = layoutParams
    }

    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }

    binding.btnConfirm.setOnClickListener {
        onClickListener.onClick(it)
        dialog.dismiss()
    }

    dialog.show()
    return dialog
}

/**
 * Asks for a name, prefilled from defaultName, and passes a non-blank entry to renameInterface.
 */
fun Activity.showDialogForPdfName(
    renameInterface: RenameListener,
    onClickListener: View.OnClickListener,
    defaultName: String
) {
    val dialog = Dialog(this)
    val binding = RenameDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    val window = dialog.window
    if (window != null) {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = (SCREEN_WIDTH - (SCREEN_WIDTH / 10))
        window.attributes = layoutParams
    }
    var rename = defaultName
    // Default names longer than 30 characters are cut to their first 29, so a 40-character name
    // shows as 29 characters.
    if (rename.length > 30) {
        rename = rename.substring(0, 29)
    }

    binding.etName.setText(rename)
    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }

    binding.btnRename.setOnClickListener {
        // Blank or whitespace-only input keeps the dialog open and puts an error on the field
        // instead of calling onNameChanged.
        if (!binding.etName.text.toString().isBlank()) {
            renameInterface.onNameChanged(binding.etName.text.toString())
            dialog.dismiss()
        } else {
            binding.etName.error = getString(R.string.enter_valid_pdf_name)
        }
        // This runs on every tap, whether the name was accepted or rejected; in the accepted case
        // the dialog has already been dismissed.
        onClickListener.onClick(it)
    }

    dialog.show()
}


fun Context.showNoInternetDialog() {
    val dialog = Dialog(this)
    // The content comes from a layout resource rather than a binding, so the close view is found
    // by id after setContentView.
    dialog.setContentView(R.layout.dialog_internet_connection)

    val layoutParams = WindowManager.LayoutParams()
    val window = dialog.window

    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10

        window.attributes = layoutParams
    }

    dialog.findViewById<View>(R.id.ivClose).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Fills the two text views with requestMessage and purposeMessage before the caller goes on.
 */
fun Context.showDialogWhenStoragePermissionDenied(
    requestMessage: String,
    purposeMessage: String,
    onClickListener: View.OnClickListener
) {
    val dialog = Dialog(this)
    val binding = RequestDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    val window = dialog.window
    if (window != null) {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = (SCREEN_WIDTH - (SCREEN_WIDTH / 10))
        window.attributes = layoutParams
    }
    binding.tvRequestMessage.text = requestMessage
    binding.tvPurposeMessage.text = purposeMessage

    val animationOut = AnimationUtils.loadAnimation(
        this,
        R.anim.slide_out_bottom_coustom
    )
    binding.container.startAnimation(animationOut)
    // The dialog is not cancelable, so the back key and outside touches do nothing; only Continue
    // or Cancel closes it.
    dialog.setCancelable(false)

    binding.btnContinue.setOnClickListener {
        // The dialog is dismissed first, so the caller's listener runs after the dialog has
        // started closing.
        dialog.dismiss()
        onClickListener.onClick(it)
    }

    binding.btnCancel.setOnClickListener {
        // Cancel never calls onClickListener; it only fades the container out and then closes the
        // dialog.
        val animationOut = AnimationUtils.loadAnimation(
            this, R.anim.fade_out_transit
        )
        binding.container.startAnimation(animationOut)
        // Dismiss once the fade-out animation has played
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dialog.dismiss()
            }, 206
        )
    }


    dialog.show()
}

/**
 * A single-button notice that is not cancelable, so only OK closes it.
 */
fun Context.showInfoDialog() {
    val dialog = Dialog(this)
    val binding = InfoDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    val layoutParams = WindowManager.LayoutParams()
    val window = dialog.window

    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10

        window.attributes = layoutParams
    }
    dialog.setCancelable(false)
    binding.btnOk.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Works like showOptionDialog, but it is not cancelable and does not return the Dialog; Confirm
 * calls the listener before dismissing.
 */
fun Context.showConfirmDialog(onClickListener: View.OnClickListener) {
    val dialog = Dialog(this)
    val binding = ConfirmDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    val layoutParams = WindowManager.LayoutParams()
    val window = dialog.window

    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10

        window.attributes = layoutParams
    }
    dialog.setCancelable(false)

    binding.btnCancel.setOnClickListener {
        dialog.dismiss()
    }

    binding.btnConfirm.setOnClickListener {
        onClickListener.onClick(it)
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * No dismisses before calling its listener, while Yes calls its listener first and then dismisses,
 * so the Yes listener still runs with the dialog showing.
 */
fun Context.showYesNoDialog(
    onClickListenerYes: View.OnClickListener,
    onClickListenerNo: View.OnClickListener
): Dialog {
    val dialog = Dialog(this)
    val binding = YesNoDialogBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    val layoutParams = WindowManager.LayoutParams()
    val window = dialog.window

    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10

        window.attributes = layoutParams
    }
    binding.btnNo.setOnClickListener {
        dialog.dismiss()
        onClickListenerNo.onClick(it)
    }

    binding.btnYes.setOnClickListener {
        onClickListenerYes.onClick(it)
        dialog.dismiss()
    }



    dialog.show()
    return dialog
}



/**
 * Both the update action and the close icon use cancel, which fires any cancel listener before the
 * dialog is dismissed.
 */
fun Context.showDialogForCheckUpdate() {
    val dialog = Dialog(this)
    val binding = AppUpdateCheckBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)

    val layoutParams = WindowManager.LayoutParams()
    val window = dialog.window

    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10

        window.attributes = layoutParams
    }

    binding.tvUpdateNow.setOnClickListener {
        AppExitHelper.updateApp(this)
        dialog.cancel()
    }

    binding.ivClose.setOnClickListener {
        dialog.cancel()
    }

    // Outside touches are ignored, but the dialog stays cancelable, so the back key can still
    // close it.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}
