package app.data.db;

import androidx.room.Dao;

/** The users table's DAO; {@link PageDaoImpl} implements it. */
@Dao
public interface UserDao {
    void insert(UserEntity user);

    UserEntity getUser(int userId);

    void updateUser(UserIdEntity user);

    void updateUserState(PropsEntity user);

    UserEntity getLatestActiveUser();
}
