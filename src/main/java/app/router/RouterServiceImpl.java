package app.router;

import com.didi.drouter.annotation.Service;

import app.ui.contract.UiContract;

/**
 *  drouter 接口实现类
 */
@Service(function = UiContract.class,cache = 2)
public final class RouterServiceImpl implements UiContract {

}
