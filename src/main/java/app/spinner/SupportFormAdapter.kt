/*
 * RecyclerView adapter that shows support form items either as a styled title row or as a labelled
 * text input row. getItemViewType maps IntegerValueAction to 1 and TextInputState to 2.
 * onCreateViewHolder inflates the matching binding for those two types, and onBindViewHolder casts
 * the item back and hands it to the matching holder. Any other item type gets view type 0, which
 * onCreateViewHolder rejects by throwing NotImplementedError. Input rows report each text change
 * back through the item's actionOnValueChange callback.
 */
package app.spinner

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SupportTextEditFormBinding
import app.binding.SupportTitleFormBinding
import form.SupportFormItem
import app.ui.IntegerValueAction
import app.ui.TextInputState
import com.guerdons.prinefen.R

class SupportFormAdapter(
    private val items: List<SupportFormItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {

        val item = items[position]

        return when (item) {

            is IntegerValueAction -> 1

            is TextInputState -> 2

            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The view type is worked out again from the item instead of being read from the holder.
        // The as? casts below make a mismatched item or holder a no-op, so nothing is bound.
        val viewType = getItemViewType(position)

        when (viewType) {

            1 -> {

                val item = items[position] as? IntegerValueAction

                (holder as? InfoItemHolder)?.bind(item)
            }

            2 -> {

                val item = items[position] as? TextInputState

                (holder as? FormItemHolder)?.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder

        when (viewType) {

            1 -> {

                val binding = SupportTitleFormBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                holder = InfoItemHolder(binding)
            }

            2 -> {

                val binding = SupportTextEditFormBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                holder = FormItemHolder(binding)
            }

            else -> throw NotImplementedError()
        }

        return holder
    }

    inner class FormItemHolder(
        private val binding: SupportTextEditFormBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The input type set by the layout is read once per holder. When a recycled view that last
         * held a digit item is rebound to a non-digit item, this value restores the original input
         * type.
         */
        private val defaultInputType = binding.textInput.inputType

        /**
         * This is the watcher from the previous bind. It is removed before a new one is added;
         * without that, a recycled row would also send edits to the items it showed before.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(item: TextInputState?) {

            // A null item returns early, so a recycled row keeps its previous label, text and
            // watcher.
            if (item == null) return

            // Digit items get numeric input.
            if (item.isDigit) {
                binding.textInput.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                binding.textInput.inputType = defaultInputType
            }

            // item.id is used as a string resource id for the label.
            binding.formText.text = binding.root.context.getString(item.id)

            // The mandatory marker follows mandatory, and the info layout follows mandatoryIsLast.
            binding.mandatoryText.visibility =
                if (item.mandatory) View.VISIBLE else View.GONE

            binding.infoLayout.visibility =
                if (item.mandatoryIsLast) View.VISIBLE else View.GONE

            // The text is set before this bind's watcher is attached, so the initial value is not
            // passed to actionOnValueChange.
            textWatcher?.let { binding.textInput.removeTextChangedListener(it) }

            binding.textInput.setText(item.text)

            textWatcher = object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Fires on each change with the full current text. For example, typing 4 after
                    // 12 passes "124".
                    item.actionOnValueChange?.invoke(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }.also { binding.textInput.addTextChangedListener(it) }

            // hint is a string resource id.
            item.hint?.let {
                binding.textInput.hint = binding.root.context.getString(it)
            }
        }
    }

    inner class InfoItemHolder(
        private val binding: SupportTitleFormBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IntegerValueAction?) {

            if (item == null) return

            binding.title.apply {

                val context = binding.root.context

                if (context != null) {

                    text = context.getText(item.formId)

                    // item.value, when present, is used as a text appearance style resource.
                    // Without it the row falls back to the sections style. The title itself comes
                    // from the formId text resource.
                    setTextAppearance(
                        context,
                        item.value ?: R.style.PluxeeTheme_TextViewStyle_Sections
                    )
                }
            }
        }
    }

    companion object ItemAdapterCompanion
}
