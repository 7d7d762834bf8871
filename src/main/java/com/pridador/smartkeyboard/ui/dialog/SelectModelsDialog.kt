package com.pridador.smartkeyboard.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ModelsAdapter
import com.pridador.smartkeyboard.entity.ModelItem
import com.pridador.smartkeyboard.utils.Data

/**
 * The AI model list; the stored model is marked. A tap stores the tapped model as
 * Data.selectedModel, runs onSelected and closes the list.
 */
class SelectModelsDialog(
    private val models: List<ModelItem> = emptyList(),
    private val onSelected: () -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_select_models, container, false)
        val selected = Data.selectedModel.model
        models.forEach { it.isSelected = it.model == selected }
        val adapter = ModelsAdapter(models)
        adapter.setOnItemClickListener(object : ModelsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                models.forEachIndexed { index, item -> item.isSelected = index == position }
                Data.selectedModel = models[position]
                onSelected()
                dismiss()
            }
        })
        view.findViewById<RecyclerView>(R.id.rv_models).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        return view
    }
}
