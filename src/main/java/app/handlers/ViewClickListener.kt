/*
 * Routes a view click to one of fourteen handlers chosen by id, casting target to the type that
 * handler needs. Most ids forward the click to a static or instance method. Others open an
 * activity and close the current one, clear a text field, or toggle password masking on a text
 * view, refreshing the adapter after the change.
 */
package app.handlers

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.floating.ItemHolder
import com.ixnora.home.activity.AdActivity
import com.ixnora.home.activity.WvActivity2
import com.google.android.material.datepicker.m_2
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import yads.bc1
import yads.p61
import yads.q90
import yads.rb

class ViewClickListener(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> p61.a(target as p61, v)
            1 -> q90.a(target as bc1, v)
            2 -> rb.a(target as rb, v)
            3 -> {
                // The calling activity is finished right after the start, so it does not stay on
                // the back stack under AdActivity.
                val intent = Intent(target as WvActivity2, AdActivity::class.java)
                (target as WvActivity2).startActivity(intent)
                (target as WvActivity2).finish()
            }
            4 -> {
                (target as m_2).G()
                throw NullPointerException()
            }
            5 -> ErrorView.a(target as ErrorView, v)
            6 -> SelectView.e(target as SelectView, v)
            7 -> SwitchView.a(target as SwitchView, v)
            8 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper, v)
            9 -> (target as ItemHolder).onClick.invoke()
            10 -> {
                val adapter = target as x5.d_2
                // If the adapter has no field, the click does nothing; otherwise the text is
                // cleared before q() refreshes.
                adapter.i?.let {
                    it.text?.clear()
                    adapter.q()
                }
            }
            11 -> (target as x5.i).u()
            12 -> {
                val adapter = target as x5.t_2
                adapter.f?.let { textView ->
                    val cursor = textView.selectionEnd
                    // An active PasswordTransformationMethod is removed so the text shows;
                    // otherwise masking is applied.
                    if (adapter.f?.transformationMethod is PasswordTransformationMethod) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) {
                        textView.setSelection(cursor)
                    }
                    adapter.q()
                }
            }
            else -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, v)
        }
    }
}
