package th.co.torlario.kade.android.manager;

import android.content.Context;

/*
a class designed to be singleton
i.e only one instance of this object in the system
*/
public class SingletonTemplate {

    private static SingletonTemplate instance = null;

    private Context mContext ;

    /**
     * The constructor is private, so instances come only from getInstance. The context is read
     * from Contextor once, on the first call.
     */
    private SingletonTemplate(){
        mContext = Contextor.getInstance().getContext();

    }

    public static SingletonTemplate getInstance(){
        if(instance == null) {
            instance = new SingletonTemplate();
        }
        return instance;
    }
}
