/*
 * Inflates a product list item and binds two sections, a price forecast and a product price, into
 * nested bindings held by one outer binding. inflate finds each section's root under the item
 * root, then looks up that section's children only inside it, building PriceForecastBinding first
 * and ProductPriceBinding second. Any missing view stops the walk and throws NullPointerException
 * naming the ID that failed. Nothing is attached to the parent, so the caller adds getRoot itself.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;
import com.brarilia.brarilia.widget.PillView;

public final class ProductItemBinding implements ViewBinding
{
    /**
     * The item's outer LinearLayout; inflate casts the inflated view to it, so the layout root
     * must be a LinearLayout.
     */
    public final LinearLayout root;

    /**
     * Built only after all seven price-section lookups succeed; it keeps five of those views.
     */
    public final PriceForecastBinding priceSection;

    /**
     * Built from five views found inside the product section, all of which are kept.
     */
    public final ProductPriceBinding productSection;

    public ProductItemBinding(LinearLayout root,
                              PriceForecastBinding priceSection,
                              ProductPriceBinding productSection
    )
    {
        this.root = root;
        this.priceSection = priceSection;
        this.productSection = productSection;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Create and inflate an instance of this template view Layout.
     * @return the wrapper binding instance.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent)
    {
        // parent is passed only so the inflated root gets layout params from it; false keeps the
        // root detached, and with a null parent it is inflated without those params.
        final View root = inflater.inflate(R.layout.item_brarilia_product, parent, false);
        // id is updated before every lookup, so whichever throw runs can name the view that was
        // not found.
        int id = R.id.section_price_forecast_view;
        // Price-section children are looked up inside priceSectionView, not root.
        // text_brarilia_price, text_product and text_pump_price occur in both sections, and this
        // scoping keeps the two sets apart.
        final View priceSectionView = ViewBindings.findChildViewById(root, id);
        if (priceSectionView != null) {
            // The chain runs in the fixed order text_info, text_brarilia_price, text_product,
            // text_pump_price, text_today, text_tomorrow, text_tomorrow_price, and the first null
            // stops it.
            id = R.id.text_info;
            AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(priceSectionView, id);
            if (info != null) {
                id = R.id.text_brarilia_price;
                AppCompatTextView brariliaPrice = (AppCompatTextView) ViewBindings.findChildViewById(priceSectionView, id);
                if (brariliaPrice != null) {
                    id = R.id.text_product;
                    AppCompatTextView product = (AppCompatTextView) ViewBindings.findChildViewById(priceSectionView, id);
                    if (product != null) {
                        id = R.id.text_pump_price;
                        AppCompatTextView pumpPrice = (AppCompatTextView) ViewBindings.findChildViewById(priceSectionView, id);
                        if (pumpPrice != null) {
                            id = R.id.text_today;
                            // text_today and text_tomorrow must exist, but they are only checked
                            // and are not passed to PriceForecastBinding.
                            if ((AppCompatTextView) ViewBindings.findChildViewById(priceSectionView, id) != null) {
                                id = R.id.text_tomorrow;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(priceSectionView, id) != null) {
                                    id = R.id.text_tomorrow_price;
                                    AppCompatTextView tomorrowPrice =
                                        (AppCompatTextView) ViewBindings.findChildViewById(priceSectionView, id);
                                    if (tomorrowPrice != null) {
                                        // The section root is cast to ConstraintLayout, so that
                                        // section's layout must use one; any other root type
                                        // throws ClassCastException.
                                        final PriceForecastBinding priceSection =
                                            new PriceForecastBinding((ConstraintLayout) priceSectionView,
                                                info, brariliaPrice, product, pumpPrice, tomorrowPrice);
                                        id = R.id.section_product_price_view;
                                        // Searched below the item root rather than inside the
                                        // price section, so the product section does not depend on
                                        // where the price section sits.
                                        final View productSectionView = ViewBindings.findChildViewById(root, id);
                                        if (productSectionView != null) {
                                            // Lookups here use productSectionView, so
                                            // text_brarilia_price, text_product and
                                            // text_pump_price resolve to this section's copies,
                                            // kept in the variables whose names end in 2.
                                            id = R.id.pill_personal_discount;
                                            PillView pillPersonalDiscount =
                                                (PillView) ViewBindings.findChildViewById(productSectionView, id);
                                            if (pillPersonalDiscount != null) {
                                                id = R.id.text_brarilia_price;
                                                AppCompatTextView brariliaPrice2 =
                                                    (AppCompatTextView) ViewBindings.findChildViewById(productSectionView, id);
                                                if (brariliaPrice2 != null) {
                                                    id = R.id.text_product;
                                                    AppCompatTextView product2 =
                                                        (AppCompatTextView) ViewBindings.findChildViewById(productSectionView, id);
                                                    if (product2 != null) {
                                                        id = R.id.text_pump_price;
                                                        AppCompatTextView pumpPrice2 =
                                                            (AppCompatTextView) ViewBindings.findChildViewById(productSectionView, id);
                                                        if (pumpPrice2 != null) {
                                                            id = R.id.text_retail_discount;
                                                            AppCompatTextView retailDiscount =
                                                                (AppCompatTextView) ViewBindings.findChildViewById(productSectionView, id);
                                                            if (retailDiscount != null) {
                                                                // Same cast rule as the price section:
                                                                // productSectionView must be a ConstraintLayout.
                                                                final ProductPriceBinding productSection =
                                                                    new ProductPriceBinding(
                                                                    (ConstraintLayout) productSectionView,
                                                                    pillPersonalDiscount,
                                                                    brariliaPrice2,
                                                                    product2,
                                                                    pumpPrice2,
                                                                    retailDiscount);
                                                                // Reached only when all fourteen lookups below the
                                                                // root succeed; the cast requires the inflated root
                                                                // to be a LinearLayout.
                                                                return new ProductItemBinding(
                                                                    (LinearLayout) root,
                                                                    priceSection,
                                                                    productSection
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a product-section child is missing; id
                                            // holds that child's ID, such as text_retail_discount
                                            // when only that view is absent.
                                            final String resourceMId = productSectionView.getResources().getResourceName(id);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceMId));
                                        }
                                        // Reached only when section_product_price_view itself is
                                        // missing, which id still holds.
                                        final String resourceMId = root.getResources().getResourceName(id);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceMId));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a price-section child is missing; id names it, so a missing text_today
            // reports text_today even though that view is never kept.
            final String resourceMId = priceSectionView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceMId));
        }
        // Reached only when section_price_forecast_view is absent from the item root.
        final String resourceMId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceMId));
    }
}
