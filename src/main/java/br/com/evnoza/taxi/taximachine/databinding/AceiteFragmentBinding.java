/*
 * Looks up the offer screen's route list and its accept and reject buttons in an inflated root
 * view, and routes the buttons' clicks to a view model's aceitar and rejeitar.
 */
package br.com.evnoza.taxi.taximachine.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.evnoza.taxi.taximachine.R;
import br.com.evnoza.taxi.taximachine.taxista.ui.aceite.AceiteViewModel;

/**
 * Hand-written binding of aceite_fragment.xml.
 */
public class AceiteFragmentBinding extends ViewDataBinding {

    public RecyclerView rvRota;
    public Button btnAceitar;
    public Button btnRejeitar;

    /**
     * findViewById searches the root and its descendants, so an id the layout lacks leaves its
     * field null.
     */
    public AceiteFragmentBinding(View root) {
        super(root);
        rvRota = root.findViewById(R.id.rv_rota);
        btnAceitar = root.findViewById(R.id.btn_aceitar);
        btnRejeitar = root.findViewById(R.id.btn_rejeitar);
    }

    public void setViewmodel(AceiteViewModel viewmodel) {
        btnAceitar.setOnClickListener(v -> viewmodel.aceitar());
        btnRejeitar.setOnClickListener(v -> viewmodel.rejeitar());
    }
}
