/*
 * Keeps the ride passed to updateData, shows its stops in a list built by carregarRota, and
 * forwards accept and reject clicks to the callbacks registered through the setters. updateData
 * must run before the other methods read the ride, and each callback must be set before its button
 * is pressed.
 */
package br.com.evnoza.taxi.taximachine.taxista.ui.aceite;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.evnoza.taxi.taximachine.obj.CorridaObj;
import br.com.evnoza.taxi.taximachine.obj.enumerator.TipoCorridaEnum;

import java.io.Serializable;

/**
 * Holds the offered ride, lists its route and raises accept and reject.
 */
public class AceiteViewModel extends ViewModel {

    private CorridaObj corrida;
    private OnAceitarCallback onAceitarCallback;
    private OnRejeitarCallback onRejeitarCallback;

    public void updateData(Context context, Serializable serializable, TipoCorridaEnum tipoCorrida, boolean rejeitarIgnoradas) {
        corrida = (CorridaObj) serializable;
    }

    public void carregarRota(Context context, RecyclerView rvRota) {
        // A null ride gives an empty array, so the list shows no rows. The adapter keeps this
        // array, so a later updateData leaves the list unchanged until carregarRota runs again.
        String[] rota = corrida == null ? new String[0] : corrida.rota;
        rvRota.setLayoutManager(new LinearLayoutManager(context));
        rvRota.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a bare TextView holding one stop; for rota {"Rua A", "Rua B"},
                // position 1 shows "Rua B".
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rota[position]);
            }

            @Override
            public int getItemCount() {
                return rota.length;
            }
        });
    }

    public void aceitar() {
        // Hands the stored ride's id and its teleMesa and vtr flags to the accept callback.
        onAceitarCallback.onAceitar(corrida.id, corrida.teleMesa, corrida.vtr);
    }

    public void rejeitar() {
        onRejeitarCallback.onRejeitar(corrida.id);
    }

    public void setOnAceitarCallback(OnAceitarCallback callback) {
        this.onAceitarCallback = callback;
    }

    public void setOnFinishCallback(OnFinishCallback callback) {
    }

    public void setOnRejeitarCallback(OnRejeitarCallback callback) {
        this.onRejeitarCallback = callback;
    }

    public interface OnAceitarCallback {
        void onAceitar(String corridaId, boolean teleMesa, boolean vtr);
    }

    public interface OnFinishCallback {
        void onFinish();
    }

    public interface OnRejeitarCallback {
        void onRejeitar(String corridaId);
    }
}
