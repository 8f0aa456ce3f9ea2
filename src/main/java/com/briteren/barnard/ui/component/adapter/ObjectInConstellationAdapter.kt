/*
 * Binds the objects of a constellation, each with a picture, a localized name and an id, and marks
 * one of them as selected with a ripple animation. Items come from AbstractAdapter's items list. A
 * click on a holder is passed up as an ObjectInConstellationDataModel and forwarded to the
 * ClickListener as its CatalogObject. setSelected moves the selection flag between two positions
 * and asks for both rows to be rebound, which is when bind starts or stops the ripple.
 */
package com.briteren.barnard.ui.component.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.databinding.ItemObjectInConstellationBinding
import com.briteren.barnard.screens.modules.explore.constellations.details.ObjectInConstellationDataModel
import com.briteren.barnard.utils.StringUtils
import com.briteren.catalog.data.model.CatalogObject
import java.io.IOException
import java.io.InputStream
import java.util.Locale

class ObjectInConstellationAdapter constructor(val itemClickListener: ClickListener) :
    AbstractAdapter() {

    interface ClickListener {
        fun onItemClicked(catalogObject: CatalogObject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectInConstellationViewHolder =
        ObjectInConstellationViewHolder.newInstance(parent) { catalogObject: Any ->
            itemClickListener.onItemClicked((catalogObject as ObjectInConstellationDataModel).item)
        }

    /**
     * changeItemState skips positions outside the list, such as -1 for no earlier selection, so
     * either argument may be out of range.
     */
    fun setSelected(oldPosition: Int, newPosition: Int) {
        changeItemState(oldPosition, false)
        changeItemState(newPosition, true)
    }

    private fun changeItemState(position: Int, selected: Boolean) {
        if (position in items.indices) {
            val item = items[position]
            if (item is ObjectInConstellationDataModel) {
                item.isSelected = selected
            }
            // Rebinding the row lets bind read the new isSelected value and switch the ripple on
            // or off.
            notifyItemChanged(position)
        }
    }

    class ObjectInConstellationViewHolder(
        private val context: Context, view: View, supplier: (Any) -> Unit
    ) : AbstractClickableViewHolder(view, supplier) {

        private val binding = ItemObjectInConstellationBinding.bind(view)

        override fun bind(dataModel: Any) {
            super.bind(dataModel)

            if (dataModel is ObjectInConstellationDataModel) {

                try {
                    val imageStream: InputStream =
                        context.assets.open("catalog_object/${dataModel.item.id.toLowerCase(Locale.ROOT)}.png")
                    imageStream.use {
                        binding.imageViewObjectPicture.setImageBitmap(
                            BitmapFactory.decodeStream(imageStream)
                        )
                    }
                } catch (ex: IOException) {
                    // No picture available for this object
                    binding.imageViewObjectPicture.setImageDrawable(null)
                }

                if (dataModel.isSelected) binding.rippleObject.startRippleAnimation()
                else binding.rippleObject.stopRippleAnimation()

                val objectNameResourceId =
                    StringUtils.getId("objects_${dataModel.item.id.replace('-','_')}_title", R.string::class.java)
                binding.textViewObjectName.text = context.resources.getString(objectNameResourceId)
                binding.textViewObjectId.text = dataModel.item.id
            }
        }

        companion object {
            val LAYOUT: Int = R.layout.item_object_in_constellation

            /**
             * Inflates the row without attaching it to parent, because RecyclerView attaches it
             * itself, and passes supplier on as the click callback.
             */
            fun newInstance(
                parent: ViewGroup, supplier: (Any) -> Unit
            ): ObjectInConstellationViewHolder {
                return ObjectInConstellationViewHolder(
                    parent.context,
                    LayoutInflater.from(parent.context).inflate(
                        LAYOUT, parent, false
                    ), supplier
                )
            }
        }
    }

}
