package jp.quadevex.talisman.i18n;

/**
 * {@link Messages} を取得します。
 * 
 */
public interface MessageManager {

    /**
     * 使用する {@link Messages} を返します。
     * 
     * @return 使用する {@link Messages}
     */
    public Messages getMessages();

}
