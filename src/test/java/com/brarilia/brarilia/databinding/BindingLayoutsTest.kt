package com.brarilia.brarilia.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.brarilia.brarilia.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every binding class with a static inflate() or bind() gets its layout through that method, under
 * the app theme: a layout that lacks a looked-up id, or holds it as another view class, fails here.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /** Bindings with bind() alone: the layout their callers inflate for them. */
    private val boundLayouts = mapOf(
        "AmenityItemBinding" to "item_amenities_list",
        "BadgeBinding" to "view_cluster_marker",
        "ButtonTwoTextBinding" to "item_referrals_content_list_invitation",
        "CardDetailsBinding" to "item_payment_method",
        "CardWrapperBinding" to "item_payment_method_card",
        "FourthSectionBinding" to "list_screen",
        "ConstraintTextPairBinding2" to "constraint_text_pair",
        "GuidelineProgressBinding" to "partial_circular_loading_indicator",
        "IconsGridBinding" to "item_optimized_route_header",
        "ImageLinearBinding" to "item_equipment_preference",
        "ImageTextBinding" to "item_weight",
        "ImageTextDividerBinding" to "item_popular_route",
        "LinearTwoViewBinding" to "item_optimized_route_interval",
        "LoadHeaderBinding" to "list_screen",
        "PaymentCardBinding" to "partial_credit_card_fleet",
        "RecentSearchItemBinding" to "item_searched_place",
        "SwitchPairBinding" to "item_notification_setting",
        "TabsPagerBinding" to "activity_discount_details",
        "TextRootBinding" to "item_amenities_list_header",
        "TitleSubtitleBinding" to "item_contact_header",
        "ToolbarLayoutBinding2" to "activity_braze_feed",
        "TwoTextBinding" to "item_feature_flag_entry",
    )

    @Test
    fun everyBindingBindsItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = activity.layoutInflater
        val parent = FrameLayout(activity)

        val failures = mutableListOf<String>()
        var checked = 0
        for (type in bindingClasses()) {
            val inflate = type.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) &&
                    it.parameterTypes.firstOrNull() == LayoutInflater::class.java
            }
            val bind = type.methods.firstOrNull {
                it.name == "bind" && Modifier.isStatic(it.modifiers) &&
                    it.parameterTypes.contentEquals(arrayOf(View::class.java))
            }
            if (inflate == null && bind == null) continue
            checked++
            try {
                val binding = if (inflate != null) {
                    call(inflate, inflater, parent)
                } else {
                    val name = boundLayouts[type.simpleName] ?: snakeCase(type.simpleName.removeSuffix("Binding"))
                    val layout = activity.resources.getIdentifier(name, "layout", activity.packageName)
                    assertTrue("no layout $name", layout != 0)
                    bind!!.invoke(null, inflater.inflate(layout, parent, false))
                } as ViewBinding
                binding.root
            } catch (e: Throwable) {
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                failures += "${type.simpleName}: $cause"
            }
        }
        assertTrue(checked > 0)
        assertEquals("", failures.joinToString("\n"))
    }

    /**
     * Bindings with neither (R8 kept only their constructor): each is built from views of its
     * parameters' classes and its nested bindings' own layouts, and its root is one of the views it was given.
     */
    @Test
    fun everyConstructorOnlyBindingBuildsFromItsNestedLayouts() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val failures = mutableListOf<String>()
        for (type in bindingClasses().filter { t -> t.methods.none { it.name == "bind" || it.name == "inflate" } }) {
            try {
                val args = mutableListOf<Any>()
                val binding = build(type, activity, args) as ViewBinding
                assertTrue(args.any { it === binding.root })
            } catch (e: Throwable) {
                failures += "${type.simpleName}: ${(e as? InvocationTargetException)?.targetException ?: e}"
            }
        }
        controller.destroy()
        assertEquals("", failures.joinToString("\n"))
    }

    private fun build(type: Class<*>, context: Context, args: MutableList<Any> = mutableListOf()): Any {
        val constructor = type.declaredConstructors.single().apply { isAccessible = true }
        constructor.parameterTypes.mapTo(args) { param ->
            val inflate = param.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
            when {
                !ViewBinding::class.java.isAssignableFrom(param) ->
                    param.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, Robolectric.buildAttributeSet().build())
                inflate != null -> inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false)
                else -> build(param, context)
            }
        }
        return constructor.newInstance(*args.toTypedArray())
    }

    private fun call(inflate: Method, inflater: LayoutInflater, parent: ViewGroup): Any? {
        val args = inflate.parameterTypes.map {
            when (it) {
                LayoutInflater::class.java -> inflater
                ViewGroup::class.java -> parent
                else -> false
            }
        }
        return inflate.invoke(null, *args.toTypedArray())
    }

    private fun snakeCase(name: String) = name.replace(Regex("(?<!^)(?=[A-Z])"), "_").lowercase()

    private fun bindingClasses(): List<Class<*>> {
        val dir = File(ActivityDashboardBinding::class.java.getResource("ActivityDashboardBinding.class")!!.toURI()).parentFile
        return dir.list()!!.filter { '$' !in it && Regex("Binding\\d*\\.class$").containsMatchIn(it) }
            .sorted()
            .map { Class.forName("com.brarilia.brarilia.databinding." + it.removeSuffix(".class")) }
    }
}
