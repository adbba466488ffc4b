/*
 * Holds the data collected while a new account is registered: the credentials, the social-network
 * sign-up fields, the preference codes and the chosen interests. currentPage and totalPages track
 * progress, starting at page 1 of 8. The class is Serializable, and so are its File and HashSet
 * field types.
 */
package ru.zendavex.data.user;

import java.io.File;
import java.io.Serializable;
import java.util.HashSet;

public class RegUserStub implements Serializable {

        public int sexId = 0;
        public String name = "";
        public String login = "";

        public String pass = "";
        public String birth = null;
        public String email = null;
        public String photoUrl = null;
        public File photoFile;
        public boolean isFromSocial = false;
        public int socialNetworkId = 0;

        public int m_pol = 0;
        public int m_purp = 0;
        public int m_couple = 0;

        public int couple = 0;

        public HashSet<String> interestsList = new HashSet<String>();
        public int totalPages = 8;
        public int currentPage = 1;
    }
