// Stand-in for LastAdapter (com.github.nitrico.lastadapter, served by no registry): a RecyclerView
// adapter that inflates, for each item, the data-binding layout mapped to its class (or chosen by a
// TypeHandler), binds the item to the layout's variable and runs the type's callbacks. It is in
// Kotlin because callers use its reified map<T, B>(layout) { ... }.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseType(open val layout: Int, open val variable: Int? = null)

abstract class AbsType<B : ViewDataBinding>(layout: Int, variable: Int? = null) : BaseType(layout, variable)

/** A layout with callbacks given as lambdas. */
open class Type<B : ViewDataBinding>(layout: Int, variable: Int? = null) : AbsType<B>(layout, variable) {
    internal var create: ((Holder<B>) -> Unit)? = null
    internal var bind: ((Holder<B>) -> Unit)? = null
    internal var recycle: ((Holder<B>) -> Unit)? = null
    internal var click: ((Holder<B>) -> Unit)? = null
    internal var longClick: ((Holder<B>) -> Unit)? = null

    fun onCreate(f: (Holder<B>) -> Unit) = apply { create = f }
    fun onBind(f: (Holder<B>) -> Unit) = apply { bind = f }
    fun onRecycle(f: (Holder<B>) -> Unit) = apply { recycle = f }
    fun onClick(f: (Holder<B>) -> Unit) = apply { click = f }
    fun onLongClick(f: (Holder<B>) -> Unit) = apply { longClick = f }
}

/** A layout with callbacks given by overriding. */
abstract class ItemType<B : ViewDataBinding>(layout: Int, variable: Int? = null) : BaseType(layout, variable) {
    open fun onCreate(holder: Holder<B>) {}
    open fun onBind(holder: Holder<B>) {}
    open fun onRecycle(holder: Holder<B>) {}
}

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

interface TypeHandler {
    fun getItemType(item: Any, position: Int): BaseType?
}

@Suppress("UNCHECKED_CAST")
class LastAdapter(private val list: List<Any>, private val variable: Int? = null) :
        RecyclerView.Adapter<Holder<ViewDataBinding>>() {

    private val typesByClass = mutableMapOf<Class<*>, BaseType>()
    private val typesByLayout = mutableMapOf<Int, BaseType>()
    private var handler: TypeHandler? = null
    private var attached = 0

    fun <T : Any> map(clazz: Class<T>, layout: Int, variable: Int? = null) = apply {
        typesByClass[clazz] = BaseType(layout, variable)
    }

    fun <T : Any, B : ViewDataBinding> map(clazz: Class<T>, type: AbsType<B>) = apply {
        typesByClass[clazz] = type
    }

    inline fun <reified T : Any, B : ViewDataBinding> map(layout: Int, variable: Int? = null,
                                                          noinline f: (Type<B>.() -> Unit)? = null) =
            map(T::class.java, Type<B>(layout, variable).apply { f?.invoke(this) })

    fun handler(handler: TypeHandler) = apply { this.handler = handler }

    fun into(recyclerView: RecyclerView) = apply { recyclerView.adapter = this }

    /** The handler's type for the item, else the type mapped to its class or a superclass. */
    private fun typeAt(position: Int): BaseType {
        val item = list[position]
        val type = handler?.getItemType(item, position)
                ?: typesByClass[item.javaClass]
                ?: typesByClass.entries.firstOrNull { it.key.isInstance(item) }?.value
                ?: throw IllegalStateException("No type mapped for ${item.javaClass.name}")
        typesByLayout[type.layout] = type
        return type
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = typeAt(position).layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        val holder = Holder(binding)
        when (val type = typesByLayout[viewType]) {
            is Type<*> -> {
                val t = type as Type<ViewDataBinding>
                t.click?.let { f -> holder.itemView.setOnClickListener { f(holder) } }
                t.longClick?.let { f -> holder.itemView.setOnLongClickListener { f(holder); true } }
                t.create?.invoke(holder)
            }
            is ItemType<*> -> (type as ItemType<ViewDataBinding>).onCreate(holder)
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val type = typeAt(position)
        (type.variable ?: variable)?.let { holder.binding.setVariable(it, list[position]) }
        holder.binding.executePendingBindings()
        when (type) {
            is Type<*> -> (type as Type<ViewDataBinding>).bind?.invoke(holder)
            is ItemType<*> -> (type as ItemType<ViewDataBinding>).onBind(holder)
        }
    }

    override fun onViewRecycled(holder: Holder<ViewDataBinding>) {
        val position = holder.bindingAdapterPosition
        if (position in list.indices) {
            when (val type = typeAt(position)) {
                is Type<*> -> (type as Type<ViewDataBinding>).recycle?.invoke(holder)
                is ItemType<*> -> (type as ItemType<ViewDataBinding>).onRecycle(holder)
            }
        }
    }

    /** An ObservableList reports its changes to the adapter while a RecyclerView shows it. */
    private val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        override fun onChanged(sender: ObservableList<Any>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) =
                notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) =
                notifyItemRangeInserted(start, count)
        override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) =
                notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) =
                notifyItemRangeRemoved(start, count)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (attached++ == 0) (list as? ObservableList<Any>)?.addOnListChangedCallback(listCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (--attached == 0) (list as? ObservableList<Any>)?.removeOnListChangedCallback(listCallback)
    }
}
