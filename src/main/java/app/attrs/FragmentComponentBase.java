package app.attrs;

import app.resetpassword.ComponentFour;
import app.resetpassword.FragmentInjector;
import app.resetpassword.PasswordFragmentEntryPoint;
import app.lanravo.ui.LanraVoFragmentInjector;
import chat.ChatFragmentInjector;
import chat.ChatTabFragmentInjector;
import app.dating.DatingCardFragmentInjector;
import garnovik.GarnoVikFragmentEntryPoint;
import garnovik.GreetEnterFragmentEntryPoint;
import sympathy.SympathyFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.profile.MyProfileFragmentGeneratedInjector;
import sympathy.SympathyFragmentInjector;
import app.dating.DatingCardFragmentInjector;

public abstract class FragmentComponentBase implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        ChatTabFragmentInjector,
        FragmentInjector,
        PasswordFragmentEntryPoint,
        ChatFragmentInjector,
        LanraVoFragmentInjector,
        ComponentFour,
        DatingCardFragmentInjector,
        SympathyFragmentInjector,
        MyProfileFragmentGeneratedInjector,
        GarnoVikFragmentEntryPoint,
        GreetEnterFragmentEntryPoint {
}
