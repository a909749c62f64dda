package app.ui.click;

import android.view.View;

/**
 * Listener que ignora cliques repetidos dentro de um intervalo curto.
 */
public abstract class DebouncedClickListener extends ClickListenerBase {
    // tempo mínimo permitido entre cliques (ms)
    public long debounceMillis = 900;

    // variável static -> affects tous instances
    // quando o último clique foi registrado
    public static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // se estiver dentro do intervalo, ignora
        if (isDebounced()) return;

        // execute o clique "puro"
        onDebouncedClick(v);
    }

    /**
     * Código que deve executar no clique “válido”.
     */
    public abstract void onDebouncedClick(View v);

    /**
     * Verifica se o clique atual deve ser ignorado.
     */
    public final boolean isDebounced() {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        // se delta está ENTRE 0 e o intervalo, bloqueia
        if (0 < delta && delta < debounceMillis) return true;
        // senão aceita o clique
        lastClickTime = now;
        return false;
    }
}
