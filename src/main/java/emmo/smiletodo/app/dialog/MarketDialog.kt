package emmo.smiletodo.app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet

import emmo.smiletodo.app.R
import emmo.smiletodo.app.databinding.DialogMarketBinding
import emmo.smiletodo.app.view.easyphotos.utils.ToastUtils

class MarketDialog(context: Context, attributeSet: AttributeSet) : BeautyDialogView<DialogMarketBinding>(context, attributeSet) {


    override fun initView() {
        // Declining only shows a toast and closes.
        binding.mainBtnRatingNo.setOnClickListener {
            vibratorAndSound()
            ToastUtils.showToast(context, R.string.better)
            dismiss()
        }

        binding.mainBtnRatingYes.setOnClickListener {
            vibratorAndSound()
            // startActivity throws when no app handles the market URI. The toast covers that case,
            // and the dialog closes either way.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("market://details?id=" + context.packageName)
                context.startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showToast(context, R.string.not_install_market_app)
            }
            dismiss()
        }
    }
}
