/*
 * Lets the user edit up to five main-character names and returns them to the caller as one
 * comma-joined string. An incoming "main_character" extra is split on commas to prefill the five
 * fields in order. The title bar's confirm action reads all five fields and refuses to continue
 * when every field is empty. Otherwise it joins the non-empty names and hands them back through
 * setResult, using the same number the caller gets as its request code.
 */
package com.zentadex.quatetix.ui.activity.author

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class MainCharacterActivity : BaseActivity() {

    @BindView(R.id.et_main_character1)
    lateinit var mainCharacterEt1: EditText

    @BindView(R.id.et_main_character2)
    lateinit var mainCharacterEt2: EditText

    @BindView(R.id.et_main_character3)
    lateinit var mainCharacterEt3: EditText

    @BindView(R.id.et_main_character4)
    lateinit var mainCharacterEt4: EditText

    @BindView(R.id.et_main_character5)
    lateinit var mainCharacterEt5: EditText

    /**
     * Holds the comma-joined result sent back to the caller and is rebuilt from scratch on each
     * confirm.
     */
    private var mMainCharacter: String = ""

    companion object {
        private const val MAIN_CHARACTER = 103

        /**
         * This value is returned as the request code and is also passed as the result code on
         * confirm, so callers can match on either one.
         */
        fun getRequestCode(): Int = MAIN_CHARACTER
    }

    override fun getLayoutId(): Int = R.layout.activity_work_main_character

    override fun getPageName() = getString(R.string.work_main_character_label)

    override fun initContentView() {
        // A missing or empty extra leaves all five fields blank. Pieces beyond the fifth are
        // dropped, and missing pieces become empty text; for example, "A,B" fills only the first
        // two fields.
        val mainCharacter = intent.getStringExtra("main_character") ?: return
        if (mainCharacter.isEmpty()) return

        val mainCharacterList = mainCharacter.split(",")
        mainCharacterEt1.setText(mainCharacterList.getOrNull(0) ?: "")
        mainCharacterEt2.setText(mainCharacterList.getOrNull(1) ?: "")
        mainCharacterEt3.setText(mainCharacterList.getOrNull(2) ?: "")
        mainCharacterEt4.setText(mainCharacterList.getOrNull(3) ?: "")
        mainCharacterEt5.setText(mainCharacterList.getOrNull(4) ?: "")
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
                .setRightText(getString(R.string.ok))
                .setRightClickListener {
                    val mainCharacter1 = mainCharacterEt1.text.toString()
                    val mainCharacter2 = mainCharacterEt2.text.toString()
                    val mainCharacter3 = mainCharacterEt3.text.toString()
                    val mainCharacter4 = mainCharacterEt4.text.toString()
                    val mainCharacter5 = mainCharacterEt5.text.toString()
                    val mainCharacters = listOf(mainCharacter1, mainCharacter2, mainCharacter3, mainCharacter4, mainCharacter5);
                    if (mainCharacter1.isEmpty() && mainCharacter2.isEmpty() && mainCharacter3.isEmpty() && mainCharacter4.isEmpty() && mainCharacter5.isEmpty()) {
                        ToastUtils.show("至少填写一个主角名")
                        return@setRightClickListener
                    }
                    // Reset before joining so that a repeated tap never appends to a previous
                    // result.
                    mMainCharacter = ""
                    // Empty fields are skipped and commas go only between kept names, so fields
                    // "A", "", "B" give "A,B" with no leading or double comma.
                    for(c in mainCharacters) {
                        if(c.isNotEmpty()){
                            mMainCharacter = if (mMainCharacter.isEmpty()) {
                                c
                            } else {
                                "$mMainCharacter,$c"
                            }
                        }
                    }
                    val intent = Intent()
                    intent.putExtra("main_character", mMainCharacter)
                    setResult(MAIN_CHARACTER, intent)
                    ActivityNavigator.finishCurrentActivity()
                }
                .setTitle(getString(R.string.work_main_character_label))
                .setDividerVisible(false)
                .build()
    }
}
