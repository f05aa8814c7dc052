/*
 * Shows the user's saved cards in a list, lets them open a menu per card, share a card as an
 * image, or confirm deletion in an overlay block. Data flows one way: an ObjectBox query
 * subscription pushes every card list into mCardList and the header count, and the adapter reads
 * that same list. The adapter and CardMenuDialog call back into this activity, which records the
 * card or view being acted on in mActionCard or mLlCard for the later confirm or share step. The
 * subscription is started in init after the views exist and cancelled in onDestroy.
 */
package emmo.smiletodo.app.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import emmo.app.common.util.statusbar.StatusBarCompat
import emmo.smiletodo.app.R
import emmo.smiletodo.app.adapter.MyCardsAdapter
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.dialog.CardMenuDialog
import emmo.smiletodo.app.model.Card
import emmo.smiletodo.app.view.MyCardsHeaderView

import io.objectbox.android.AndroidScheduler
import io.objectbox.reactive.DataSubscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class MyCardsActivity : EMMOActivity(), View.OnClickListener,
        MyCardsAdapter.OnMyCardsActionListener, CardMenuDialog.OnCardMenuListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mLlCardDelete: View
    private var mSubscription: DataSubscription? = null
    /**
     * View of the card last tapped in the list; onCardShare renders this view, so sharing does
     * nothing until a card has been tapped.
     */
    private var mLlCard: View? = null
    private val mCardList = mutableListOf<Card>()
    //当前操作的 card
    private var mActionCard: Card? = null
    private lateinit var mAdapter: MyCardsAdapter
    private lateinit var mHeaderView: MyCardsHeaderView

    override fun init() {
        initView()
        setListener()
        initQuerySubscription()
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)

        mLlAb = findViewById(R.id.my_cards_ll_ab)
        // Bar height is the y100 dimension plus the status bar height, and the top padding below
        // pushes content under the translucent status bar, e.g. 100 px + 24 px gives 124 px with
        // 100 px left for content.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.y100) + getStatusBarHeight())
        mLlAb.setPadding(0, getStatusBarHeight(), 0, 0)

        mHeaderView = MyCardsHeaderView(this)
        // The adapter is given mCardList itself, so the subscription must refill this list in
        // place rather than replace it.
        mAdapter = MyCardsAdapter(this, mCardList).apply {
            setHeaderView(mHeaderView)
        }

        findViewById<RecyclerView>(R.id.my_cards_rv_cards).let {
            it.layoutManager = LinearLayoutManager(this)
            (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            it.adapter = mAdapter
            OverScrollDecoratorHelper.setUpOverScroll(it, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        }

        initCardDeleteDialog()
    }

    private fun initCardDeleteDialog() {
        findViewById<View>(R.id.my_cards_ll_card_delete).let {
            it.setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
            mLlCardDelete = it
        }
        findViewById<View>(R.id.my_cards_ll_card_delete_block).let {
            val lighten = PrefSet.mThemeOp.lighten(0.3f)
            ((it.background) as GradientDrawable).setColor(lighten)
        }
    }

    private fun setListener() {
        intArrayOf(R.id.btn_back,
                R.id.my_cards_ll_card_delete,
                R.id.my_cards_btn_card_delete_cancel,
                R.id.my_cards_btn_card_delete_confirm)
                .forEach { findViewById<View>(it).setOnClickListener(this) }
        mAdapter.setOnMyCardsActionListener(this)
    }

    override fun onClick(v: View?) {
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> finish()

            R.id.my_cards_ll_card_delete, R.id.my_cards_btn_card_delete_cancel -> hideCardDeleteBlock()

            R.id.my_cards_btn_card_delete_confirm -> {
                hideCardDeleteBlock()
                // Nothing touches mCardList here; the list only changes when the subscription
                // observer delivers new results.
                mActionCard?.let { Card.CREATOR.delete(it) }
            }
        }
    }

    override fun onCardsClick(position: Int, view: View?) {
        vibratorAndSound()
        mLlCard = view
        // The card is looked up by position in mCardList, so position must be an index into that
        // list.
        CardMenuDialog(this, mCardList[position], this)
                .setClickedView(view)
                .show()
    }

    override fun onCardDelete(card: Card) {
        vibratorAndSound()
        mActionCard = card
        showCardDeleteBlock()
    }

    override fun onCardShare(card: Card) {
        vibratorAndSound()
        mLlCard?.let { view ->
            lifecycleScope.launch {
                // Rendering the view to a file runs on the IO dispatcher; a null file means
                // nothing is shared, and the launch is cancelled with the activity's lifecycle.
                val file = withContext(Dispatchers.IO) {
                    createShareFile(view)
                }
                file?.let {
                    shareFile(it, "image/*")
                }
            }
        }
    }

    private fun hideCardDeleteBlock() {
        val alpha = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // After fading out the block is set to GONE, which is what onBackPressed
                    // checks to decide whether the overlay is open.
                    animation?.fillAfter = false
                    mLlCardDelete.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}

            })
        }
        mLlCardDelete.startAnimation(alpha)
    }

    private fun showCardDeleteBlock() {
        // Made visible before fading in, so back presses close the block from the first frame of
        // the animation.
        mLlCardDelete.visibility = View.VISIBLE
        val alpha = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    animation?.fillAfter = false
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}

            })
        }
        mLlCardDelete.startAnimation(alpha)
    }

    override fun onBackPressed() {
        // The block stays VISIBLE during its 300 ms fade-out, so another back press in that time
        // starts a new fade instead of finishing.
        if (mLlCardDelete.visibility == View.VISIBLE) {
            hideCardDeleteBlock()
            return
        }
        super.onBackPressed()
    }

    private fun initQuerySubscription() {
        // Results arrive on the main thread; onError is empty, so a query error leaves the list as
        // it was.
        mSubscription = Card.CREATOR.queryAllCard()
                .subscribe().on(AndroidScheduler.mainThread())
                .onError { }.observer { cardList ->
                    mCardList.clear()
                    mCardList.addAll(cardList)
                    mAdapter.notifyDataSetChanged()
                    // The header shows the size of the delivered list, e.g. 3 cards gives a count
                    // of 3.
                    mHeaderView.updateCardsCnt(cardList.size)
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the observer from updating views after the activity is destroyed.
        mSubscription?.cancel()
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_my_cards
    }
}
