/*
 * Shows a ride offer for the driver to accept or reject. It reads the ride type, a serialized
 * payload and a reject-ignored flag from its arguments, and hands them to AceiteViewModel, which
 * also loads the route into the list. The fragment registers itself as the view model's accept,
 * reject and finish listener and forwards each event to the callbacks set by the host; accept and
 * reject first remove the fragment. When rejeitarIgnoradas is set, a main-thread handler counts
 * down once per second on the accept button, then removes the fragment and reports finish.
 */
package br.com.evnoza.taxi.taximachine.taxista.ui.aceite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.evnoza.taxi.taximachine.R;
import br.com.evnoza.taxi.taximachine.databinding.AceiteFragmentBinding;
import br.com.evnoza.taxi.taximachine.obj.enumerator.TipoCorridaEnum;
import br.com.evnoza.taxi.taximachine.obj.shared.ConfiguracaoTaxistaSetupObj;
import br.com.evnoza.taxi.taximachine.util.CrashUtil;
import br.com.evnoza.taxi.taximachine.util.Util;

import java.io.Serializable;

public class AceiteFragment extends Fragment implements AceiteViewModel.OnAceitarCallback, AceiteViewModel.OnFinishCallback, AceiteViewModel.OnRejeitarCallback {

    public static final String INTENT_REJEITAR_IGNORADAS = "br.com.evnoza.taximachine.tipo.rejeitarignoradas";
    public static final String INTENT_TIPO_CORRIDA = "br.com.evnoza.taximachine.tipo.corridas";
    /**
     * Static, so the wait time assigned in onActivityCreated is shared by every instance of this
     * fragment.
     */
    private static Integer SEGUNDOS_RESTANTES = 10;

    private AceiteViewModel mViewModel;
    private Handler handler;


    private TipoCorridaEnum tipoCorrida;
    private Serializable serializableExtra;
    private OnAceitarCallback onAceitarCallback;
    private OnRejeitarCallback onRejeitarCallback;
    private OnFinishCallback onFinishCallback;
    private AceiteFragmentBinding binding;

    /**
     * Gates the countdown: once false, the next pending tick stops without posting another.
     */
    private boolean contandoSegundosRestantes = false;
    private boolean rejeitarIgnoradas;
    private int segundosRestantes;

    public AceiteFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments bundle so the fragment manager can restore them when it
     * re-creates the fragment; Intent.EXTRA_INTENT is reused as the payload key.
     */
    public static AceiteFragment newInstance(int tipoCorrida, Serializable serializable, boolean rejeitarIgnoradas) {
        Bundle args = new Bundle();
        args.putBoolean(INTENT_REJEITAR_IGNORADAS, rejeitarIgnoradas);
        args.putInt(INTENT_TIPO_CORRIDA, tipoCorrida);
        args.putSerializable(Intent.EXTRA_INTENT, serializable);

        AceiteFragment fragment = new AceiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing ride type reads as id 0.
        tipoCorrida = TipoCorridaEnum.getEnumFromID(getArguments().getInt(INTENT_TIPO_CORRIDA, 0));
        serializableExtra = getArguments().getSerializable(Intent.EXTRA_INTENT);
        rejeitarIgnoradas = getArguments().getBoolean(INTENT_REJEITAR_IGNORADAS, false);

        // With no payload there is nothing to show, so the fragment removes itself and reports
        // finish; onFinishCallback must already be set by the host.
        if (serializableExtra == null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            onFinishCallback.onFinish();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.aceite_fragment, container, false);
        mViewModel = new ViewModelProvider(this).get(AceiteViewModel.class);
        binding.setViewmodel(mViewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created once and kept, so a re-created activity reuses the same main-thread handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        mViewModel.updateData(getContext(), serializableExtra, tipoCorrida, rejeitarIgnoradas);
        mViewModel.carregarRota(getContext(), binding.rvRota);

        mViewModel.setOnFinishCallback(this);
        mViewModel.setOnAceitarCallback(this);
        mViewModel.setOnRejeitarCallback(this);

        ConfiguracaoTaxistaSetupObj config = ConfiguracaoTaxistaSetupObj.carregar(getContext());
        // The countdown starts only for offers that reject when ignored and only when the
        // configured wait time passes the Util.ehVazio check.
        if (rejeitarIgnoradas && !Util.ehVazio(String.valueOf(config.getTempo_espera()))) {
            segundosRestantes = SEGUNDOS_RESTANTES = config.getTempo_espera();
            contandoSegundosRestantes = true;
            contarTempoAceite();

        }
    }

    /**
     * Posts one tick per second, each re-posting the next. With a wait time of 3, the button shows
     * 3, 2, 1 and 0 on four ticks; after showing 0 the counter drops to -1, so the fourth tick,
     * about four seconds in, removes the fragment.
     */
    private void contarTempoAceite() {

        if (contandoSegundosRestantes) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the fragment was already removed by an accept or reject, the flag is
                    // cleared so no further ticks run.
                    if (contandoSegundosRestantes && isAdded()) {
                        binding.btnAceitar.setText(Util.getDynamicString(getContext(), R.string.aceitar_corrida_tempo, segundosRestantes--));
                        contandoSegundosRestantes = segundosRestantes >= 0;
                        if (contandoSegundosRestantes) {
                            contarTempoAceite();
                        } else {
                            try {
                                serializableExtra = null;
                                // The tick can fire after the activity saved its state, so the
                                // commit allows state loss; an IllegalStateException is logged
                                // instead of crashing.
                                getActivity().getSupportFragmentManager().beginTransaction().remove(AceiteFragment.this).commitAllowingStateLoss();
                                onFinishCallback.onFinish();
                            } catch (IllegalStateException ex) {
                                CrashUtil.logException(ex);
                            }
                        }
                    } else {
                        contandoSegundosRestantes = false;
                    }
                }
            }, 1000);
        }

    }

    /**
     * Removes the offer from screen before the host handles the accepted ride; onAceitarCallback
     * must be set.
     */
    @Override
    public void onAceitar(String corridaId, boolean teleMesa, boolean vtr) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        this.onAceitarCallback.onAceitar(corridaId, teleMesa, vtr);
    }

    /**
     * Only forwards; unlike accept and reject, this path does not remove the fragment.
     */
    @Override
    public void onFinish() {
        this.onFinishCallback.onFinish();
    }

    @Override
    public void onRejeitar(String corridaId) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        this.onRejeitarCallback.onRejeitar(corridaId);
    }


    public void setOnAceitarCallback(OnAceitarCallback callback) {
        this.onAceitarCallback = callback;
    }


    public void setOnRejeitarCallback(OnRejeitarCallback callback) {
        this.onRejeitarCallback = callback;
    }


    public void setOnFinishCallback(OnFinishCallback callback) {
        this.onFinishCallback = callback;
    }

    /**
     * Implemented by the host to learn that the offer closed without an accept or reject.
     */
    public interface OnFinishCallback {
        void onFinish();
    }

    public interface OnAceitarCallback {
        void onAceitar(String corridaId, boolean teleMesa, boolean vtr);
    }

    public interface OnRejeitarCallback {
        void onRejeitar(String corridaId);
    }

}
