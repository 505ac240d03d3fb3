/*
 * Lets the user choose which place categories the around-me map filters on. The universe is read
 * from the intent as a serializable ProductCode, with the typed call on Android 13 and later, and
 * falls back to RESTAURANT when absent. Chips are built from the view model's categories and
 * pre-checked from the saved state. The chip group listener tracks the checked names in lowercase,
 * and apply writes every category's flag from that list, then goes back.
 */
package com.brisavik.prinefen.aroundMe.presentation.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.guerdons.prinefen.R
import com.brisavik.prinefen.activities.BaseBrisavikActivity
import com.brisavik.prinefen.aroundMe.presentation.viewmodels.AroundMeFilterViewModel
import com.brisavik.prinefen.models.ProductCode
import app.binding.ActivityMapFiltersBinding
import java.util.Locale

class MapFiltersActivity : BaseBrisavikActivity<ActivityMapFiltersBinding>() {
    companion object {}

    /**
     * Lateinit: onCreate reads categories from it at once, so it must be set before then or that
     * first access throws.
     */
    lateinit var viewModel: AroundMeFilterViewModel
    private var productCode: ProductCode? = null

    override fun getLayoutId(): Int = R.layout.activity_map_filters

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMapFiltersBinding = ActivityMapFiltersBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarAsSecondary(getString(R.string.around_me_filter_title))

        productCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("EXTRA_UNIVERSE", ProductCode::class.java)
            } else {
                intent.getSerializableExtra("EXTRA_UNIVERSE") as? ProductCode
            }

        val products = viewModel.getCategories(productCode ?: ProductCode.RESTAURANT)

        val checkedChipName = mutableListOf<String>()

        products?.forEach {
            val chip = layoutInflater.inflate(R.layout.around_me_filter_chip_view, binding?.aroundMeFilterChipGroup, false) as Chip
            // The label is the name lowercased, then its first letter title-cased in the French
            // locale, e.g. FAST FOOD becomes Fast food.
            chip.text = it.nameString?.lowercase()?.replaceFirstChar { first -> first.titlecase(Locale.FRANCE) }
            chip.isChecked = viewModel.isCategoryFiltered(it)
            // The saved selection is the starting one, so applying with no chip change keeps it.
            if (chip.isChecked) it.nameString?.lowercase()?.let(checkedChipName::add)
            binding?.aroundMeFilterChipGroup?.addView(chip)
        }

        binding?.aroundMeFilterChipGroup?.setOnCheckedStateChangeListener { group, checkedIds ->
            // checkedIds holds every chip that is checked right now.
            checkedChipName.clear()
            checkedIds.forEach { id ->
                val chip = group.findViewById<Chip>(id)
                // Lowercased to undo the title-casing of the label, so it compares equal to the
                // lowercased category names on apply.
                checkedChipName.add(chip?.text.toString().lowercase())
            }
        }

        // Filters are written only on apply, so leaving with Back discards the chip changes; with
        // no chip change the saved selection is kept.
        binding?.aroundMeFilterApplyButton?.setOnClickListener {
            baseViewModel.trackEvent(R.string.tag_pluxee_click_around_me_apply_filter)
            // Each category gets a flag, so an unchecked chip clears its filter; a category with a
            // null name never matches and ends unfiltered.
            products?.forEach { item ->
                viewModel.setCategoryFiltered(item, checkedChipName.contains(item.nameString?.lowercase()))
            }
            onBackPressed()
        }
    }
}
