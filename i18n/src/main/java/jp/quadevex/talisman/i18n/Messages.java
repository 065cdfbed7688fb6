package jp.quadevex.talisman.i18n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 一つの {@link ResourceBundle} のメッセージです。
 * 
 */
public class Messages {

    private final ResourceBundle bundle;

    /**
     * 指定した {@link ResourceBundle} のメッセージを作成します。
     * 
     * @param bundle メッセージを持つ {@link ResourceBundle}
     */
    public Messages(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * key のパターンを {@link MessageFormat} で arguments により整形したメッセージを返します。
     * 
     * @param key メッセージのキー
     * @param arguments パターンに埋め込む引数
     * @return 整形したメッセージ
     * @throws java.util.MissingResourceException key のパターンが無い場合
     */
    public String getMessage(String key, Object... arguments) {
        // The static MessageFormat.format uses the default locale for numbers. Patterns follow
        // MessageFormat quoting, so a literal single quote in a bundle must be written twice.
        return MessageFormat.format(bundle.getString(key), arguments);
    }

}
